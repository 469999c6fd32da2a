package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

/**
 * Bridge for renamed names: Compose runtime's functions as the hand-expanded dispatcher
 * (adapters/ComposeLambdaDispatcher.kt) calls them with the composer passed by hand: Updater.set
 * (composerSet), updateChangedFlags, collectAsState, derivedStateOf, LaunchedEffect and
 * mutableStateOf. ValueHolder is a read-only State, MutableValue a MutableState.
 */
object ComposeRuntime {
    @JvmStatic
    fun <T, V> composerSet(composer: Composer, value: V, setter: (T, V) -> Unit) = app.runtime.applyNodeSetter(composer, value, setter)

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = app.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = app.runtime.collectAsState(flow, composer)

    @JvmStatic
    fun <T> derivedStateOf(calculation: () -> T): State<T> = androidx.compose.runtime.derivedStateOf(calculation)

    /** LaunchedEffect(key) { block }: runs block while composed, again whenever key changes. */
    @JvmStatic
    fun launchedEffect(composer: Composer, key: Any?, block: Function2<Any?, Any?, Any?>) =
        RuntimeCalls.launchedEffect(key, block, composer)

    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}

typealias ValueHolder = State<Any?>

typealias MutableValue = MutableState<Any?>

/** Compose runtime's internal error: an inconsistent state the runtime cannot go on from. */
object RuntimeErrors {
    @JvmStatic
    fun runtimeError(message: String): Nothing = throw IllegalStateException(message)
}
