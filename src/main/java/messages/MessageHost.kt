package messages

import androidx.compose.runtime.Composer
import app.runtime.callComposable
import app.ui.selection.BaseSnackbar
import app.ui.selection.MultiStateHolder
import app.ui.selection.SnackbarScreen
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.compose.koinInject

/**
 * The host of the app's third snack bar state (MultiStateHolder.tertiaryState, which the error and
 * success hosts leave out), drawn by the first commit's SnackbarScreen with the composer passed by hand.
 */
object MessageHost {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun show(modifier: Any?, composer: Composer, changed: Int) = callComposable(composer) {
        SnackbarScreen(koinInject<MultiStateHolder>().tertiaryState as MutableStateFlow<BaseSnackbar?>)
    }
}
