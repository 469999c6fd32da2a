package overlays

import androidx.compose.runtime.Composer
import app.checkout2.CheckoutErrorDialog
import app.checkout2.appScope
import app.runtime.callComposable
import org.koin.compose.koinInject
import state.ThemeStore

/** The checkout's error dialog over a screen, with the composer passed by hand. */
object Dialogs {
    /** Shows [store]'s error; with no store given, the app's error state (ThemeStore from Koin). */
    @JvmStatic
    fun render(store: ThemeStore?, composer: Composer, changed: Int) = callComposable(composer) {
        CheckoutErrorDialog((store ?: koinInject<ThemeStore>(scope = appScope())).state)
    }
}
