package app.forminput

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.invalidation.ValidatorLambda
import com.evdarex.diy.R
import app.forms.CustomVariant
import app.forms.DefaultVariant
import app.forms.OutlinedVariant
import app.forms.SearchComposables
import java.util.Locale

/**
 * inputValidation is built from isRequired at construction, and copy(isRequired = ...) keeps the
 * old lambda, so pass a new one when changing isRequired.
 */
data class CeInputModel @JvmOverloads constructor(
    override val labelRes: Int,
    override val text: String = "",
    val isInputChanged: Boolean = false,
    override val keyboardType: KeyboardType = KeyboardType.Text,
    val isEnabled: Boolean = true,
    val isFocusable: Boolean = true,
    override val isRequired: Boolean = false,
    override val hint: Int? = null,
    override val visualTransformation: VisualTransformation = VisualTransformation.None,
    override val dropDownResource: Int? = null,
    override val maxLength: Int? = null,
    val shouldValidate: Boolean = false,
    override val nonErrorFooter: Int? = null,
    override val errorFooter: Int? = null,
    val inputValidation: (Any?) -> Any? = UserFlagUpdater(isRequired, 0),
    override val incrementalInputValidation: (Any?) -> Any? = ValidatorLambda(5),
    override val inputTag: SearchComposables = CustomVariant(""),
    override val imeAction: ImeAction = ImeAction.Next,
    override val onDoneActionDirection: FocusDirection = FocusDirection.Down,
    override val locale: Locale = Locale.US
) : InputModel {

    /**
     * The form the Java view models build a field in: its label, the error it shows, its check, and
     * how its text shows (a visual transformation, or else the field's tag); [defaults] marks the
     * arguments they leave out.
     */
    constructor(
        labelRes: Int, text: Int, isInputChanged: Boolean, hint: Int?, dropDownResource: Int?, maxLength: Int?,
        errorFooter: Int?, inputValidation: ((Any?) -> Any?)?, style: Any, defaults: Int
    ) : this(
        labelRes = labelRes,
        isInputChanged = isInputChanged,
        hint = hint,
        dropDownResource = dropDownResource,
        maxLength = maxLength,
        errorFooter = errorFooter,
        inputValidation = inputValidation ?: UserFlagUpdater(false, 0),
        visualTransformation = style as? VisualTransformation ?: VisualTransformation.None,
        inputTag = style as? SearchComposables ?: CustomVariant(""),
    )

    override val errorMessage: Int?
        get() {
            val textValue = text
            return when {
                // A hidden error yields null even when the text is blank or too long.
                shouldShowError().not() -> null
                // The required check comes before the length check, so a blank required field
                // never gets the length message.
                isRequired && textValue.isBlank() -> R.string.required_error_message
                // Names longer than 20 characters are rejected.
                inputTag is DefaultVariant ||
                        inputTag is OutlinedVariant ->
                    if (textValue.length > 20) {
                        R.string.name_max_characters_exceeded_error_message
                    } else errorFooter

                else -> errorFooter
            }
        }

    /**
     * Throws ClassCastException if inputValidation returns anything but a Boolean.
     */
    fun isInputValid() = inputValidation(text) as Boolean

    /**
     * Validation runs only once both flags are true, since && short-circuits.
     */
    override fun shouldShowError() = shouldValidate && isInputChanged && isInputValid().not()

    companion object {
        /**
         * The copy CoroutineLambda makes to mark a submitted field (a wrong password, an invalid
         * email): the text is kept when null, the field counts as edited, and the required flag,
         * validation, error text and check are set as given.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copyWith(
            field: CeInputModel, text: String?, isRequired: Boolean, shouldValidate: Boolean,
            errorFooter: Int?, inputValidation: (Any?) -> Any?, unused: Int, defaults: Int
        ): CeInputModel = field.copy(
            text = text ?: field.text, isInputChanged = true, isRequired = isRequired, shouldValidate = shouldValidate,
            errorFooter = errorFooter, inputValidation = inputValidation
        )
    }
}
