package app.ui.buttons

import androidx.compose.runtime.Composable
import buttons.PrimaryButton

/** A filled, full-width button with [text]: the app's primary button. */
@Composable
fun FilledButton(text: String, onClick: () -> Unit) = PrimaryButton(text = text, onClick = onClick)
