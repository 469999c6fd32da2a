package formfields

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.VisualTransformation
import app.forms.LabeledSection
import app.forms.SearchTextField
import app.forms.SelectionField

/**
 * The form fields under the names AppHelpers calls them by: the first commit's text field, list
 * field and labelled section (app.forms' SearchTextField, SelectionField, LabeledSection).
 */
object FormFields {
    /**
     * A typed field: [error] shows under it while [showError], else [helper]; the field reads out
     * [hint] as its label. [onClearAction] and [onClear] hear of a cleared and of each accepted text,
     * [onAction] of the field taking focus.
     */
    @Composable
    fun OutlinedInputField(
        text: String,
        hint: String,
        onValueChange: (String) -> Unit,
        onClearAction: (Any?) -> Any?,
        maxLength: Int?,
        isEnabled: Boolean,
        error: String?,
        helper: String,
        showError: Boolean,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        onAction: () -> Unit = {},
        onClear: (Any?) -> Any? = {},
    ) {
        SearchTextField(
            value = text,
            label = hint,
            onTextChange = onValueChange,
            onClearAction = { onClearAction(it) },
            maxLength = maxLength,
            isEnabled = isEnabled,
            hint = helper,
            error = error ?: "",
            showError = showError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation,
            onFocus = onAction,
            onFocusChange = { onClear(it) },
        )
    }

    /**
     * A field picked from [options]: [text] once picked, else [label]; [error] shows under it while
     * [showError], else [supporting]. [isSelected] marks the option chosen, a pick goes to [onChange].
     */
    @Composable
    fun SelectField(
        options: List<String>,
        text: String,
        label: String,
        hint: String,
        showError: Boolean,
        @Suppress("UNUSED_PARAMETER") icon: Painter?,
        enabled: Boolean,
        error: String?,
        supporting: String?,
        onClick: () -> Unit,
        isSelected: (Any?) -> Any?,
        onChange: (String) -> Unit,
    ) {
        SelectionField(
            items = options,
            label = text,
            hint = label,
            error = hint,
            isSelected = showError,
            selectedState = remember { mutableStateOf(false) },
            enabled = enabled,
            selectedText = supporting ?: "",
            unselectedText = error ?: "",
            onClick = onClick,
            itemIsSelected = { isSelected(it) == true },
            onItemClick = onChange,
        )
    }

    /** A field under its [title], on [containerColor]; it is drawn in place, so nothing dismisses it. */
    @Composable
    fun InputPanel(
        @Suppress("UNUSED_PARAMETER") onDismiss: (Any?) -> Unit,
        containerColor: Color,
        title: String,
        content: @Composable () -> Unit,
    ) {
        LabeledSection(backgroundColor = containerColor, label = title, content = content)
    }
}
