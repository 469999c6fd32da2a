/*
 * Shows a modal bottom sheet asking whether to discard the photo being edited. It passes each
 * button press and any dismissal straight to the caller's callbacks, and it holds no state except
 * the caller's sheetState.
 */
package app.colors

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdarex.diy.R

/** Asks whether to keep the photo being edited or discard it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun confirmationSheet(sheetState: SheetState, onDismiss: () -> Unit, onKeepEditing: () -> Unit, onDiscard: () -> Unit) {
    // Swiping the sheet down or tapping outside it calls onDismiss, not onKeepEditing, so the
    // caller decides what a plain dismissal means.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(Modifier.padding(24.dp)) {
            Text(stringResource(R.string.crt_discard_photo_dialog_title))
            Text(stringResource(R.string.crt_discard_photo_dialog_body))
            // Neither button hides the sheet itself, so the callbacks must do that.
            TextButton(onClick = onKeepEditing) { Text(stringResource(R.string.crt_discard_photo_dialog_neg_button)) }
            TextButton(onClick = onDiscard) { Text(stringResource(R.string.crt_discard_photo_dialog_pos_button)) }
        }
    }
}
