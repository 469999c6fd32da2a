/*
 * Adds the option menu entries to the caller's column and sends each click to a MenuActionLambda
 * that carries its own number. Labels and enabled flags are read from menuState each time the menu
 * is composed. Every click handler is remembered against selection, onAction and menuState, so a
 * new handler is made only when one of them changes.
 */
package app.colordetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.evdarex.diy.R

/**
 * Items of the photo options dropdown menu. Kind 0 shows the upload, save and (when enabled)
 * delete entries; any other kind shows only the save entry.
 */
class DropdownMenuContent(
    private val kind: Int,
    private val menuState: OptionsDropDownConfig,
    private val selection: k50.y_2,
    private val onAction: () -> Unit,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        when (kind) {
            0 -> {
                val buttonTitle =
                    when (menuState.menuIsExpanded) {
                        // While the menu is expanded the first entry reads as uploading a new
                        // photo; otherwise it uses the plain upload label.
                        true -> R.string.upload_new_photo
                        else -> R.string.upload_photo
                    }

                changePhotoOption(
                    textRes = buttonTitle,
                    onClick = remember(selection, onAction, menuState) { MenuActionLambda(1, menuState, selection, onAction) },
                )

                saveToGalleryOption(
                    onClick = remember(selection, onAction, menuState) { MenuActionLambda(2, menuState, selection, onAction) },
                    enabled = menuState.savedToGalleryIsEnabled
                )

                // When deletion is off, the delete entry is left out completely, while the save
                // entry stays in place and is only disabled.
                if (menuState.imageDeleteIsEnabled) deleteImageOption(
                    onClick = remember(selection, onAction, menuState) { MenuActionLambda(3, menuState, selection, onAction) },
                )
            }

            else -> {
                // This save entry sends tag 0, but the save entry for kind 0 sends tag 2, so the
                // same option reports a different action depending on kind.
                saveToGalleryOption(
                    onClick = remember(selection, onAction, menuState) { MenuActionLambda(0, menuState, selection, onAction) },
                    enabled = menuState.savedToGalleryIsEnabled
                )
            }
        }
    }
}
