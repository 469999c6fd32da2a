package dialog

import kotlinx.coroutines.flow.MutableStateFlow

/** The dialog shows, in its [style]. */
data class ShownDialog(val style: DialogState) : DialogState

/** A screen's dialog that a button opens: [state] holds it while it shows (a ShownDialog), null when closed. */
class DialogToggle {
    val state = MutableStateFlow<DialogState?>(null)
}
