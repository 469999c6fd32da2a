package app.colors

import androidx.compose.runtime.Composable

/**
 * Shows a colour's save control (ViewUtilsKt's ClickableContainer) inside the colour's saved-colour
 * section, so that saving it can ask for sign-in first (the first commit's unnamed/SaveToggleContent is
 * that section's content).
 */
object ComposableLambdaHolder {
    @Composable
    fun show(color: NamedItem, content: @Composable () -> Unit) {
        savedColorSection(color) { _, _, _ -> content() }
    }
}
