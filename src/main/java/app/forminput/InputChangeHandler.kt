/*
 * Wraps a field's text changes as a String callback: kind 0 passes every value to applyTextUpdate,
 * and any other kind drops values longer than the model's maxLength.
 */
package app.forminput

import app.support.util.AppHelpers.applyTextUpdate

class InputChangeHandler(private val model: InputModel, private val onChange: (InputModel) -> Unit, private val kind: Int) : (String) -> Unit {
    override fun invoke(inputValue: String) {
        when (kind) {
            0 -> {
                applyTextUpdate(model, onChange, inputValue)
            }

            else -> {
                if (inputValue.length <= (model.maxLength ?: Int.MAX_VALUE)) {
                    applyTextUpdate(model, onChange, inputValue)
                }
            }
        }
    }
}
