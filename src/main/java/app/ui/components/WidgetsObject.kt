package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.forminput.InputModel
import app.theme.AppTypography
import app.theme.ColorDefaults
import components.LoginFormHeader

/** Form pieces the sign-up screens import by name from Widgets. */
object Widgets {
    /** A paragraph with styled runs. */
    @Composable
    fun AnnotatedText(text: AnnotatedString) {
        Text(text, Modifier.fillMaxWidth(), style = AppTypography.bodyLarge.copy(color = ColorDefaults.primaryText))
    }

    /** A form's text field for [model]; each change hands [onClick] the new text. */
    @Composable
    fun InputField(model: InputModel, focusManager: FocusManager, onClick: (String) -> Unit) {
        LoginFormHeader(model, focusManager, onClick)
    }

    /** A section's heading. */
    @Composable
    fun SectionHeader(text: String) {
        Text(text, Modifier.fillMaxWidth().padding(top = 8.dp), style = AppTypography.titleMedium.copy(color = ColorDefaults.primaryText))
    }
}
