package app.coroutines3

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
