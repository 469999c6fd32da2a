package snackbars

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.runtime.callComposable
import app.ui.selection.BaseSnackbar
import app.ui.selection.SnackbarScreen
import app.ui.selection.SnackbarScreenEntry
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The first commit's snack bar hosts (app/ui/selection/Snackbar.kt: SnackbarScreen shows
 * MultiStateHolder's primary state, SnackbarScreenEntry its secondary one) with the composer passed
 * by hand; bit 1 of [defaults] takes the holder's state, bit 2 the 16 dp padding.
 */
object SnackbarHosts {
    @JvmStatic
    fun errorHost(state: MutableStateFlow<BaseSnackbar?>?, padding: Float, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            val dp = if (defaults and 2 != 0) 16.dp else padding.dp
            if (defaults and 1 != 0 || state == null) SnackbarScreen(padding = dp) else SnackbarScreen(state, dp)
        }

    @JvmStatic
    fun successHost(state: MutableStateFlow<BaseSnackbar?>?, padding: Float, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            val dp = if (defaults and 2 != 0) 16.dp else padding.dp
            if (defaults and 1 != 0 || state == null) SnackbarScreenEntry(padding = dp) else SnackbarScreenEntry(state, dp)
        }
}
