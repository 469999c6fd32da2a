package app.utils

import androidx.compose.runtime.Composer
import app.checkout2.CheckoutErrorDialog
import app.runtime.callComposable
import org.koin.compose.koinInject
import state.ThemeStore

/**
 * The app's error-dialog host as adapters/ComposeLambdaDispatcher.kt calls it (case 13, its restart,
 * and the settings screen's hosts in case 20), with the composer passed by hand: the error the store
 * holds, as a dialog; a null store is the app's own (Koin's).
 */
object CommonUtilsKt {
    @JvmStatic
    fun themeHost(store: ThemeStore?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) {
        CheckoutErrorDialog((store ?: koinInject<ThemeStore>()).state)
    }
}
