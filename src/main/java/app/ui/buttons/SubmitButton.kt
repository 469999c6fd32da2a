package app.ui.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton

/** The app's primary button for a submit: while [inProgress] it shows a spinner and takes no clicks. */
@Composable
fun SubmitButton(modifier: Modifier, text: String, inProgress: Boolean, onClick: () -> Unit) {
    if (inProgress) {
        CircularProgressIndicator(modifier.size(48.dp), color = Color(0xFF1F3A5F))
    } else {
        PrimaryButton(modifier, text, onClick = onClick)
    }
}
