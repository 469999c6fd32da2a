/*
 * Shows a digits-only phone number with a hyphen before its fourth and seventh characters, and
 * maps cursor offsets between the stored and the shown text. More than ten characters run on with
 * no further hyphen.
 */
package app.forminput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Shows the digits of a phone number grouped as 555-123-4567; the text itself stays digits only. */
class PhoneVisualTransformation(private val kind: Int) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        val shown = buildString {
            digits.forEachIndexed { i, c ->
                if (i == 3 || i == 6) append('-')
                append(c)
            }
        }
        val mapping = object : OffsetMapping {
            // Offset 7 becomes 9, past both hyphens; offset 3 stays 3, so the cursor sits before
            // the first hyphen.
            override fun originalToTransformed(offset: Int) = offset + (if (offset > 3) 1 else 0) + (if (offset > 6) 1 else 0)
            // Shown offset 8 maps back to 6; clamping keeps a shorter number's offsets within its
            // digits.
            override fun transformedToOriginal(offset: Int) =
                (offset - (if (offset > 3) 1 else 0) - (if (offset > 7) 1 else 0)).coerceIn(0, digits.length)
        }
        return TransformedText(AnnotatedString(shown), mapping)
    }
}
