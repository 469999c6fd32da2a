package app.coroutines3

import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Bridges for renamed names (app/colordetail/ScreenLambda2.kt): Compose runtime's value state
 * LayoutModifier (a state the screens read as a value; IntState and MutableState are in MutableState.kt;
 * Composer and ComposerEmpty are in ComposerAlias.kt).
 */
typealias LayoutModifier = androidx.compose.runtime.MutableState<Any?>


/** LaunchedEffect(key) running [block] (a suspend (scope) function), with the composer passed by hand. */
@Suppress("UNCHECKED_CAST")
fun launchedEffect(composer: androidx.compose.runtime.Composer, key: Any?, block: Function2<Any?, Any?, Any?>) =
    app.runtime.callComposable(composer) {
        androidx.compose.runtime.LaunchedEffect(key, block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

/** collectAsStateWithLifecycle(initial) of [flow] (a dialog's flow, which starts at [initial]), with the composer passed by hand. */
fun <T> collectWithLifecycle(flow: kotlinx.coroutines.flow.Flow<T>, initial: T, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.State<T> =
    app.runtime.callComposable(composer) { flow.collectAsStateWithLifecycle(initial) }
