package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key

/**
 * Shows a colour's save control (ViewUtilsKt's ClickableContainer) keyed by the colour, so that the
 * control's remembered state starts afresh for another colour. Whether the colour is saved, and the save
 * itself, come from the caller's saved-colour section (savedColorSection).
 */
object ComposableLambdaHolder {
    @Composable
    fun show(color: NamedItem, content: @Composable () -> Unit) {
        key(color.identifier) { content() }
    }
}
