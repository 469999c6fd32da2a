package app.account3

import app.color2.DialogData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A sign-up step that asks before the user leaves it, by its exit dialog. */
interface ExitHandling {
    val exitDialogValue: DialogData
    val dialogStateValue: StateFlow<DialogData?>

    /** Back shows the exit dialog, or hides the dialog that shows. */
    fun onBackPressed() {
        val dialog = dialogStateValue as MutableStateFlow<DialogData?>
        dialog.value = if (dialog.value == null) exitDialogValue else null
    }

    /** Hides the dialog that shows. */
    fun dismissDialog() {
        (dialogStateValue as MutableStateFlow<DialogData?>).value = null
    }
}
