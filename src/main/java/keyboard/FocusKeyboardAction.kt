package keyboard

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import app.forminput.InputModel

/** A form field's keyboard action: [kind] 10 moves the focus on the way the field's model says. */
class FocusKeyboardAction(private val kind: Int, private val focusManager: FocusManager, private val model: InputModel) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        when (kind) {
            10 -> focusManager.moveFocus(model.onDoneActionDirection)
        }
    }
}
