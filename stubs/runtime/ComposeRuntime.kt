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

/**
 * Compose runtime's Composer under the name app/cart/payment/BillingPaymentContent.kt casts the
 * composer to, with the members it calls under the names it calls them by.
 */
typealias UiComposer = Composer

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun Composer.shouldRun(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

fun Composer.remembered(): Any? = rememberedValue()

fun Composer.updateRemembered(value: Any?) = updateRememberedValue(value)

val Composer.compoundKey: Long
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    get() = compositeKeyHashCode

fun Composer.currentLocals(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** startGroup(key) opens a replace group; endGroup(false) closes one, endGroup(true) a node. */
fun Composer.startGroup(key: Int) = startReplaceGroup(key)

fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.skip() = skipToGroupEnd()

/** The slot marker of a slot never written (Composer.Empty). */
object Remembered {
    @JvmField
    val EMPTY: Any = Composer.Empty
}

/** ComposeRuntime's calls under the names BillingPaymentContent.kt uses. */
object Composables {
    @JvmStatic
    fun <T> collectState(flow: StateFlow<T>, composer: Composer): State<T> = ComposeRuntime.collectAsState(flow, composer)

    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, setter: (T, V) -> Unit) = ComposeRuntime.composerSet(composer, value, setter)

    @JvmStatic
    fun updateFlags(flags: Int): Int = ComposeRuntime.updateChangedFlags(flags)
}
