package account

import app.color2.DialogData
import kotlinx.coroutines.flow.MutableStateFlow

/** A screen of the account flows that asks before it is left: back shows its exit dialog. */
interface AccountActions {
    /** The dialog the screen shows, or null. */
    val navigationEvents: MutableStateFlow<DialogData?>

    /** The dialog that asks whether to leave the flow. */
    val exitDialogState: DialogData

    fun onBackRequested() {
        navigationEvents.value = exitDialogState
    }
}
