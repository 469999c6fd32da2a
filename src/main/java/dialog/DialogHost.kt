package dialog

import androidx.compose.runtime.MutableState

/** A screen that shows dialogs; samplesState holds the one to show, null for none. */
interface DialogHost {
    val samplesState: MutableState<DialogState?>
}
