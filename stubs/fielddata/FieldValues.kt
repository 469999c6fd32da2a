// Stand-in for the Airship SDK's form field values (renamed): a field's value now, or the
// validation that gives it later, and the update a form controller takes.
package fielddata

import kotlin.time.Duration
import properties.TextInputType
import validation.FieldOutcome

/** A text field's value: its text, the errors it has and the attributes it sets. */
data class TextFieldValue(val text: String, val errors: List<String>?, val attributes: Map<String, Any?>?)

/** A validation that runs after [delay] and gives the value, or null when the text is refused. */
class AsyncValidation(val task: suspend () -> TextFieldValue?, val delay: Duration = Duration.ZERO)

class PendingFieldValue(val validation: AsyncValidation) : FieldOutcome

class ResolvedFieldValue(val value: TextFieldValue?) : FieldOutcome

data class FieldUpdate(val inputType: TextInputType, val identifier: String, val text: String, val result: FieldOutcome)
