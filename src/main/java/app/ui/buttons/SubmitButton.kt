package app.ui.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A full-width button with [text]; while [inProgress] it shows a spinner and takes no clicks. */
@Composable
fun SubmitButton(modifier: Modifier, text: String, inProgress: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = !inProgress) {
        if (inProgress) CircularProgressIndicator(Modifier.size(16.dp)) else Text(text)
    }
}
