package actions

import app.forminput.InputModel

/** An action on a form field's model; [kind] 23 confirms a text-input dialog, handing its model on. */
class ModelAction(private val kind: Int, private val model: InputModel, private val onTextInput: (InputModel) -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            23 -> onTextInput(model)
        }
    }
}
