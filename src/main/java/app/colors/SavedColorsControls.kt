/*
 * Draws a saved colour's favourite icon in the colour's text colour. The icon sets a remembered
 * flag, the flag shows the dialog, and the dialog either calls onUnsave or clears the flag. Saving
 * goes straight to onSave.
 */
package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.color2.confirmDialog
import app.color2.favoriteIcon
import app.theme.ColorDefaults
import com.evdarex.diy.R

class SavedColorsControls(
    val details: BasicColorDetails
) : @Composable (
    isFavorite: Boolean,
    onSave: () -> Unit,
    onUnsave: () -> Unit
) -> Unit {
    @Composable
    override fun invoke(
        isFavorite: Boolean,
        onSave: () -> Unit,
        onUnsave: () -> Unit
    ) {
        // remember keeps the flag across recompositions, but it is reset to false once this
        // content leaves the composition.
        var showRemoveSavedColorsConfirmDialog by remember { mutableStateOf(false) }
        // Unsaving asks for confirmation first; the dialog's positive button does the actual unsave.
        favoriteIcon(
            color = details.textColor,
            isFavorite = isFavorite,
            onSave = onSave,
            onUnsave = { showRemoveSavedColorsConfirmDialog = true }
        )
        if (showRemoveSavedColorsConfirmDialog) {
            // The flag is cleared only through onDismiss; the positive button calls onUnsave
            // directly without touching it.
            confirmDialog(
                titleText = stringResource(id = R.string.remove_saved_colors_confirmation_title, details.name),
                positiveButtonText = stringResource(id = R.string.remove_saved_colors_confirmation_pos_button_label),
                onPositiveClicked = onUnsave,
                onDismiss = { showRemoveSavedColorsConfirmDialog = false },
                confirmColor = ColorDefaults.confirmColor,
                onNegativeClicked = noop
            )
        }
    }
}
