/*
 * Holds locale-to-resource maps for field error footers and copy-based transforms of
 * LocaleEnabledInputModel that return a new model and leave the receiver unchanged. The object
 * only forwards: localize clears the error message, limitLength sets incremental validation,
 * markRequired attaches the required map, and stateOptionFor picks a map from the text.
 */
package app.checkout2

import app.forminput.LocaleEnabledInputModel
import app.forminput.isQuebec
import app.forminput.FieldValidators
import com.evdarex.diy.R
import java.util.Locale

val requiredMessages: Map<Locale, Int?> = mapOf(
    Locale.US to R.string.required_error_message,
    Locale.CANADA to R.string.required_error_message,
    Locale.CANADA_FRENCH to R.string.required_error_message
)

/**
 * US is mapped to an explicit null, so the key is present but carries no resource.
 */
val quebecMessages: Map<Locale, Int?> = mapOf(
    Locale.CANADA to R.string.quebec_input_footer_error_message,
    Locale.CANADA_FRENCH to R.string.quebec_input_footer_error_message,
    Locale.US to null
)

fun LocaleEnabledInputModel.withRequiredMessages(): LocaleEnabledInputModel {
    return copy(errorFooterByLocale = requiredMessages)
}

fun LocaleEnabledInputModel.withMessageLayout(): LocaleEnabledInputModel {
    return copy(incrementalInputValidation = FieldValidators.IS_DEFINED_ONE_OR_MORE_CHAR)
}

fun LocaleEnabledInputModel.clearMessages(): LocaleEnabledInputModel {
    return copy(errorMessage = null)
}

fun messagesFor(text: String): Map<Locale, Int?> {
    // Emptiness is checked first, so an empty string gets the required map before isQuebec runs;
    // any other text gets an empty map.
    return when {
        text.isEmpty() -> requiredMessages
        text.isQuebec() -> quebecMessages
        else -> emptyMap()
    }
}

/** The shipping form's message steps under the names the form's builder calls them. */
object LocalizedMessages {
    fun localize(model: LocaleEnabledInputModel) = model.clearMessages()
    fun limitLength(model: LocaleEnabledInputModel) = model.withMessageLayout()
    fun markRequired(model: LocaleEnabledInputModel) = model.withRequiredMessages()
    fun stateOptionFor(state: String) = messagesFor(state)
}
