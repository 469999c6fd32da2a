package formfields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** The form fields the app's forms are drawn with. */
object FormFields {
    /**
     * A text field: [hint] is its label; [error] shows under it while [showError], else [helper];
     * text longer than [maxLength] is not taken. [canFocus] says whether it takes focus; the clear
     * button empties it with the text [onClear] gives; [onAction] follows the keyboard's action.
     */
    @Composable
    fun OutlinedInputField(
        text: String,
        hint: String,
        onValueChange: (String) -> Unit,
        canFocus: (Any?) -> Any?,
        maxLength: Int?,
        singleLine: Boolean,
        error: String?,
        helper: String,
        showError: Boolean,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        visualTransformation: VisualTransformation = VisualTransformation.None,
        onAction: () -> Unit = {},
        onClear: (Any?) -> Any? = { "" },
    ) {
        val supporting = if (showError && error != null) error else helper
        OutlinedTextField(
            value = text,
            onValueChange = { if (maxLength == null || it.length <= maxLength) onValueChange(it) },
            label = { Text(hint) },
            isError = showError,
            supportingText = if (supporting.isNotEmpty()) ({ Text(supporting) }) else null,
            trailingIcon = if (text.isNotEmpty()) ({
                TextButton(onClick = { onValueChange(onClear(text) as? String ?: "") }) { Text("×") }
            }) else null,
            singleLine = singleLine,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onAny = {
                keyboardActions.onDone?.invoke(this)
                onAction()
            }),
            visualTransformation = visualTransformation,
            modifier = Modifier.fillMaxWidth().focusProperties { this.canFocus = canFocus(null) as? Boolean ?: true },
        )
    }

    /**
     * A field picked from [options]: [label] above it, [hint] while nothing is picked; the list opens
     * on a tap ([onClick] is told), marks the option [isSelected] gives, and a pick goes to [onChange].
     */
    @Composable
    fun SelectField(
        options: List<String>,
        text: String,
        label: String,
        hint: String,
        showError: Boolean,
        icon: Painter?,
        expandedAtFirst: Boolean,
        error: String?,
        supporting: String?,
        onClick: () -> Unit,
        isSelected: (Any?) -> Any?,
        onChange: (String) -> Unit,
    ) {
        var expanded by remember { mutableStateOf(expandedAtFirst) }
        Box(modifier = Modifier.fillMaxWidth()) {
            OutlinedTextField(
                value = text,
                onValueChange = {},
                readOnly = true,
                label = { Text(label) },
                placeholder = { Text(hint) },
                isError = showError,
                supportingText = (if (showError) error else supporting)?.let { { Text(it) } },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // The read-only field takes no taps itself; this layer over it opens the list.
            Box(modifier = Modifier.matchParentSize().clickable {
                onClick()
                expanded = true
            })
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                options.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(option, fontWeight = if (isSelected(option) == true) FontWeight.Bold else null) },
                        onClick = {
                            expanded = false
                            onChange(option)
                        },
                    )
                }
            }
        }
    }

    /** A dialog with [title] over [content]; dismissing it calls [onDismiss]. */
    @Composable
    fun InputPanel(
        onDismiss: (Any?) -> Unit,
        containerColor: Color,
        title: String,
        content: @Composable () -> Unit,
    ) {
        Dialog(onDismissRequest = { onDismiss(null) }) {
            Surface(color = containerColor) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(title, fontWeight = FontWeight.Medium)
                    content()
                }
            }
        }
    }
}
