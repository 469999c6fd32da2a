// Stand-in for the Airship SDK's text input validation block (renamed): the field's value when its
// validator accepts the trimmed text, else null.
package async

import fielddata.TextFieldValue
import models.TextInputModel
import validators.TextValidator

class ValidationTask(
    val input: TextInputModel,
    val validator: TextValidator,
    val attributes: Map<String, Any?>?,
    completion: Any?,
    val kind: Int,
) : suspend () -> TextFieldValue? {
    override suspend fun invoke(): TextFieldValue? {
        val text = input.text.value.trim()
        return if (validator.isValid()) TextFieldValue(text, null, attributes) else null
    }
}
