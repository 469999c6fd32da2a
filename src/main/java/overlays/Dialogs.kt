package overlays

import androidx.compose.runtime.Composer
import app.checkout2.appScope
import app.runtime.callComposable
import app.utils.NoticeDialogHost
import org.koin.compose.koinInject
import state.ThemeStore

/** The app's error-dialog host (app/utils/CommonUtilsKt.kt's NoticeDialogHost) over a screen, with the composer passed by hand. */
object Dialogs {
    /** Shows [store]'s error; with no store given, the app's error state (ThemeStore from Koin). */
    @JvmStatic
    fun render(store: ThemeStore?, composer: Composer, changed: Int) = callComposable(composer) {
        NoticeDialogHost(store ?: koinInject<ThemeStore>(scope = appScope()))
    }
}
