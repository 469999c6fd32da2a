package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Shows the color swatch for [colorItem] with a save toggle as its content.
 *
 * @param isSaved Whether the color is currently saved
 * @param onSave Callback invoked to save the color
 * @param onUnsave Callback invoked to remove the saved color
 */
@Composable
fun SaveColorBar(
    colorItem: ItemConfig,
    onSelectColor: (NamedItem) -> Unit,
    onDismiss: (NamedItem) -> Unit,
    onShowDetails: (NamedItem) -> Unit,
    isSaved: Boolean,
    onSave: () -> Unit,
    onUnsave: () -> Unit
    ) {
    // Keyed on these three values, so the handler is rebuilt only when one of them changes. The
    // other callbacks are passed straight through and need no memoizing.
    val saveHandler = remember(onSelectColor, colorItem, onDismiss) { SwitchLambda2(onSelectColor, colorItem, onDismiss) }
    showColorSwatch(
        colorItem = colorItem,
        onShowDetails = onShowDetails,
        onColorReset = saveHandler,
        content = { SaveColorToggle(colorItem, isSaved, onSave, onUnsave) }
    )
}
