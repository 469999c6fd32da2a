package sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import app.colors.showImageSourceDialog

/**
 * Asks where the photo comes from, under the name the photo confirmation screen calls: the first
 * commit's sheet, app.colors' showImageSourceDialog (camera after its permission, or the gallery).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhotoSourceSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onTakePhoto: () -> Unit,
    onChooseFromLibrary: () -> Unit,
) = showImageSourceDialog(sheetState, onDismiss, onTakePhoto, onChooseFromLibrary)
