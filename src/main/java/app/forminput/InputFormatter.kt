/*
 * Runs one of three String checks or clean-ups chosen by kind: kind 0 casts the model's
 * incremental check to Boolean, kind 1 strips a value down to its raw characters, and other kinds
 * report whether the input equals the field's stored text.
 */
package app.forminput

import com.evdarex.diy.R
import app.forms.LocaleSettings
import app.forms.TextVariant
import java.util.Locale

class InputFormatter(private val model: InputModel, private val kind: Int) : (String) -> Any? {
    override fun invoke(inputValue: String) = when (kind) {
        0 -> {
            model.incrementalInputValidation(inputValue) as Boolean
        }

        1 -> {
            val updatedValue = when {
                // Tested first; every "+1" goes, so "+1 555" becomes " 555".
                model.inputTag is TextVariant -> inputValue.replace("+1", "", false)

                // Canadian codes keep letters and digits ("K1A 0B1" becomes "K1A0B1"); other
                // locales keep digits only.
                model.inputTag is LocaleSettings && (model.inputTag as LocaleSettings).locale.country == Locale.CANADA.country ->
                    inputValue.filter { char -> char.isLetterOrDigit() }

                model.inputTag is LocaleSettings -> inputValue.filter { char -> char.isDigit() }

                else -> inputValue
            }
            updatedValue
        }

        else -> {
            // For state and province lists the stored text goes through Regions before it is
            // compared with the input.
            val formatValue = when (model.dropDownResource) {
                R.array.us_states, R.array.canada_provinces -> Regions.getDisplayNameFromAbbreviation(
                    abbreviation = model.text,
                    locale = model.locale
                )

                else -> model.text
            }
            inputValue == formatValue
        }
    }
}
