package app.ui.selection

import androidx.compose.runtime.Composer
import app.runtime.callComposable

/**
 * The account's snack bars (SnackbarScreenEntry, the secondary messages such as signed out) as
 * adapters/ComposeLambdaDispatcher.kt case 20 calls it, with the composer passed by hand; bit 0 and 1
 * of defaults leave the messages and the padding at theirs.
 */
object SnackbarCalls {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun snackbarHost(messages: Any?, padding: Float, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) { SnackbarScreenEntry() }
}
