package forminput

import app.forminput.InputModel

/**
 * What a form field hears about its model's text: [kind] 0 a cleared text and 1 each accepted text
 * (the model needs nothing done: its change comes through the field's own change handler), 2
 * whether a list option is the one chosen.
 */
class ModelCallback(private val model: InputModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> value == model.text
        else -> Unit
    }
}
