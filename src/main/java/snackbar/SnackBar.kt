package snackbar

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableStateFlow

/** A message for the snackbar: its text, an optional action label, and how many seconds it shows. */
data class SnackBarMessage(@StringRes val messageRes: Int, val actionLabel: String?, val durationSeconds: Int)

/** The snackbar a screen shows; null while none is up. */
class SnackBarManager {
    val state = MutableStateFlow<SnackBarMessage?>(null)
}
