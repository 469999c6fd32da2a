/*
 * Holds one form field whose label, keyboard, visual transformation, drop-down and error footer
 * each come from a map keyed by Locale, looked up with the model's current locale and a fixed
 * fallback. All properties are read-only, so switching locale means copying the model with a new
 * locale.
 */
package app.forminput

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.forms.SearchComposables
import app.invalidation.ValidatorLambda
import com.evdarex.diy.R
import java.util.Locale

data class LocaleEnabledInputModel(
    override val inputTag: SearchComposables,
    override val locale: Locale = Locale.US,
    val labelByLocale: Map<Locale, Int> = emptyMap(),
    override val text: String = "",
    val keyboardTypeByLocale: Map<Locale, KeyboardType> = emptyMap(),
    val visualTransformationByLocale: Map<Locale, VisualTransformation> = emptyMap(),
    val dropDownByLocale: Map<Locale, Int?> = emptyMap(),
    val errorFooterByLocale: Map<Locale, Int?> = emptyMap(),
    override val errorMessage: Int? = null,
    val isEnabled: Boolean = true,
    override val isRequired: Boolean = false,
    val isTouched : Boolean = false,
    val shouldValidate: Boolean = false,
    override val maxLength: Int? = null,
    val helperText: Int? = null,
    override val hint: Int? = null,
    val validator: (Any?) -> Any? = UserFlagUpdater(isRequired, 0),
    override val incrementalInputValidation: (Any?) -> Any? = ValidatorLambda.TRUE,
    override val imeAction: ImeAction = ImeAction.Next,
    val isValid: Boolean = true,
): InputModel {
    /**
     * Falls back to R.string.empty when the current locale has no label entry.
     */
    override val labelRes: Int
        get() = labelByLocale.getOrDefault(locale, R.string.empty) as Int

    override fun shouldDisplayError(): Boolean {
        // All three must hold, so an untouched field shows no error even when its text is invalid.
        return shouldValidate && isTouched && !isInputValid()
    }

    /**
     * A locale with no entry, such as Locale.FRANCE or any locale on a model with an empty map,
     * gets Ascii.
     */
    override val keyboardType: KeyboardType
        get() = keyboardTypeByLocale.getOrDefault(locale, KeyboardType.Ascii)
    override val visualTransformation: VisualTransformation
        get() = visualTransformationByLocale.getOrDefault(locale, VisualTransformation.None)
    override val isRequiredField: Boolean
        get() = isRequired

    override val fieldType: Int
        get() = 6

    override val errorFooterMessage: Int?
        get() = errorFooter

    override val dropDownHint: Int?
        get() = dropDownByLocale.getOrDefault(locale, null)

    override val errorFooter: Int?
        get() {
            // A per-locale footer takes precedence; without one, errorMessage is used, so models
            // that set only errorMessage still show it.
            return errorFooterByLocale.getOrDefault(locale, errorMessage)
        }

    /**
     * The validator's result is cast to Boolean, so any validator used here must return a Boolean.
     */
    fun isInputValid(): Boolean = isValid && validator(text) as Boolean

    /** The text, under the name the address summary reads. */
    val value: String
        get() = text

    override val nonErrorFooter: Int?
        get() = helperText
}
