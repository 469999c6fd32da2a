package support

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import app.components.DropdownMenuField
import app.forminput.InputModel

/**
 * A form field in [textColor] (the profile's edit forms): the account steps' DropdownMenuField, which
 * hands [onTextChanged] the field's model with the new text after [inputFilter].
 */
@Composable
fun FocusableTextField(
    model: InputModel,
    focusManager: FocusManager,
    onTextChanged: (Any) -> Unit,
    textColor: Color,
    inputFilter: (String) -> String = { it },
) = CompositionLocalProvider(LocalTextStyle provides LocalTextStyle.current.copy(color = textColor)) {
    DropdownMenuField(model, focusManager, onTextChanged, inputFilter)
}

/** In a row beside another field (the home's state and postal code), the field takes an even share of the row. */
@Composable
fun RowScope.FocusableTextField(
    model: InputModel,
    focusManager: FocusManager,
    onTextChanged: (Any) -> Unit,
    textColor: Color,
    inputFilter: (String) -> String = { it },
) = Box(Modifier.weight(1f)) { support.FocusableTextField(model, focusManager, onTextChanged, textColor, inputFilter) }

/** The same field under the verify-email-change step's names: [onValueChange] gets the new text. */
@Composable
fun FocusableTextField(
    inputState: InputModel,
    textFieldState: FocusManager,
    onValueChange: (String) -> Unit,
    typographyTitleDesc: Color,
) = FocusableTextField(inputState, textFieldState, { onValueChange((it as InputModel).text) }, typographyTitleDesc)
