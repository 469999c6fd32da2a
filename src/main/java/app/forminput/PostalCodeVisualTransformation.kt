/*
 * Shows a postal code with a separator drawn in while the field's own text stays unchanged: kind 0
 * upper-cases the code and puts a space after three characters, and any other kind puts a dash
 * after five. Each result is paired with a PostalOffsetMapping given that separator position.
 */
package app.forminput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.util.Locale

class PostalCodeVisualTransformation(private val kind: Int) : VisualTransformation {
    override fun filter(input: AnnotatedString): TransformedText = when (kind) {
        // Inserts a space after the third character and upper-cases the code.
        0 -> {
            var canadaPostalCode = input.text
            if (canadaPostalCode.length > 3) {
                val part1 = canadaPostalCode.substring(0, 3)
                val part2 = canadaPostalCode.substring(3)
                canadaPostalCode = part1 + " " + part2
            }
            // Locale.ROOT keeps the casing independent of the device language, so "k1a0b1" shows
            // as "K1A 0B1".
            val uPostalCode = canadaPostalCode.uppercase(Locale.ROOT)
            TransformedText(AnnotatedString(uPostalCode), PostalOffsetMapping(3))
        }

        // Inserts a dash after the fifth character.
        else -> {
            val inputPostalCode = input.text

            // Five or fewer characters show unchanged, while "123456789" shows as "12345-6789".
            val transformedText = if (inputPostalCode.length > 5) {
                val formattedText =
                    inputPostalCode.take(5) +
                            "-" +
                            inputPostalCode.drop(5)
                TransformedText(
                    AnnotatedString(formattedText),
                    PostalOffsetMapping(5)
                )
            } else {
                TransformedText(
                    AnnotatedString(inputPostalCode),
                    PostalOffsetMapping(5)
                )
            }
            transformedText
        }
    }
}
