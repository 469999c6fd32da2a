package forminput

import app.forminput.CeInputModel
import app.forminput.InputModel
import app.forminput.LocaleEnabledInputModel

/**
 * What a form field asks of its model: [kind] 0 whether the field takes focus, 1 the text a cleared
 * field gets, 2 whether a drop-down option is the one chosen.
 */
class ModelCallback(private val model: InputModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (model as? CeInputModel)?.isFocusable ?: (model as? LocaleEnabledInputModel)?.isEnabled ?: true
        1 -> ""
        else -> value == model.text
    }
}
