/*
 * Draws one outlined text field for an InputModel and, when the model names a string-array
 * resource, a drop-down of its values. Typed text and picked values both go through the same
 * onText path, so the same truncation, filter and model update apply to both. The RowScope
 * overload wraps the same field in a Box with weight 1f.
 */
package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import app.completeprofile.withCodeText
import app.completeprofile.withText
import app.forminput.CeInputModel
import app.forminput.InputModel
import app.forminput.LocaleEnabledInputModel

/**
 * A form's field for [model]: its label, text, keyboard and error. A field with a drop-down list
 * (its dropDownResource, a string array) offers those values while it has focus. Each change hands
 * [onTextInput] the model with its new text, after [inputFilter].
 */
@Composable
fun DropdownMenuField(
    model: InputModel,
    focusManager: FocusManager,
    onTextInput: (Any) -> Unit,
    inputFilter: (String) -> String = { it },
) {
    // Text is cut to maxLength first, then filtered: with maxLength 5, "abcdefg" becomes "abcde"
    // before inputFilter sees it. CeInputModel and LocaleEnabledInputModel get an updated copy of
    // the model; any other model passes only the filtered string.
    val onText = { text: String ->
        val filtered = inputFilter(model.maxLength?.let(text::take) ?: text)
        when (model) {
            is CeInputModel -> onTextInput(model.withText(filtered))
            is LocaleEnabledInputModel -> onTextInput(model.withCodeText(filtered))
            else -> onTextInput(filtered)
        }
    }
    // The menu starts closed and opens only through a focus change.
    var expanded by remember { mutableStateOf(false) }
    // A null dropDownResource means no menu is drawn and focus never opens one.
    val options = model.dropDownResource
    Box {
        // Gaining focus opens the menu only when options exist; losing focus closes it. The error
        // text shows only while shouldShowError() is true and errorMessage is not null.
        OutlinedTextField(
            value = model.text,
            onValueChange = onText,
            modifier = Modifier.fillMaxWidth().onFocusChanged { expanded = options != null && it.isFocused },
            label = { Text(stringResource(model.labelRes)) },
            isError = model.shouldShowError(),
            supportingText = model.errorMessage.takeIf { model.shouldShowError() }?.let { { Text(stringResource(it)) } },
            visualTransformation = model.visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = model.keyboardType, imeAction = model.imeAction),
            keyboardActions = KeyboardActions { focusManager.moveFocus(model.onDoneActionDirection) },
            singleLine = true,
        )
        if (options != null) {
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // A picked value goes through onText, so it is truncated and filtered like typed
                // text, and then the menu closes.
                stringArrayResource(options).forEach { option ->
                    DropdownMenuItem(text = { Text(option) }, onClick = {
                        onText(option)
                        expanded = false
                    })
                }
            }
        }
    }
}

/** In a row beside other fields (a first name beside the last), the field takes an even share of the row. */
@Composable
fun RowScope.DropdownMenuField(
    model: InputModel,
    focusManager: FocusManager,
    onTextInput: (Any) -> Unit,
    inputFilter: (String) -> String = { it },
) = Box(Modifier.weight(1f)) { app.components.DropdownMenuField(model, focusManager, onTextInput, inputFilter) }
