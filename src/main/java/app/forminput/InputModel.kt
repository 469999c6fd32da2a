package app.forminput

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.forms.SearchComposables
import java.util.Locale

/**
 * A form field's model as a form shows it: its tag, text, label, keyboard and messages. A model
 * gives what it has; the rest keeps these plain defaults.
 */
interface InputModel {
    val inputTag: SearchComposables? get() = null
    val text: String get() = ""
    val labelRes: Int get() = 0
    val locale: Locale get() = Locale.US
    val keyboardType: KeyboardType get() = KeyboardType.Text
    val visualTransformation: VisualTransformation get() = VisualTransformation.None
    val imeAction: ImeAction get() = ImeAction.Next
    val onDoneActionDirection: FocusDirection get() = FocusDirection.Down
    val isRequired: Boolean get() = false
    val isRequiredField: Boolean get() = isRequired
    val hint: Int? get() = null
    val dropDownResource: Int? get() = null
    val dropDownHint: Int? get() = dropDownResource
    val maxLength: Int? get() = null
    val nonErrorFooter: Int? get() = null
    val errorFooter: Int? get() = null
    val errorFooterMessage: Int? get() = errorFooter
    val errorMessage: Int? get() = null
    val fieldType: Int get() = 0
    val incrementalInputValidation: (String) -> Any? get() = { true }
    val valid: Boolean get() = true
    fun shouldShowError(): Boolean = false
    fun shouldDisplayError(): Boolean = shouldShowError()

    /** The message a form field shows (and reads out) while it is in error; none while it is not. */
    val errorRes: Int? get() = if (showError) errorMessage ?: errorFooterMessage else null
    /** The note a form field shows while it is not in error. */
    val helperRes: Int? get() = nonErrorFooter
    val supportingRes: Int? get() = nonErrorFooter
    /** Whether a form field shows its error now. */
    val showError: Boolean get() = shouldDisplayError()
}
