/*
 * Draws an AlertDialog from a DialogData; the subtitle text and the dismiss button appear only
 * when their resource ids are non-null.
 */
package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.color2.DialogData

/** An error dialog as [dialogData] describes it; either button runs its action and closes it. */
@Composable
fun ErrorDialog(dialogData: DialogData, onDismiss: () -> Unit) {
    // Each button runs its action and then onDismiss; tapping outside or pressing back calls only
    // onDismiss, so neither action runs.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(dialogData.title)) },
        text = dialogData.subtitle?.let { { Text(stringResource(it)) } },
        confirmButton = {
            TextButton(onClick = { dialogData.posAction(); onDismiss() }) { Text(stringResource(dialogData.posButtonLabel)) }
        },
        dismissButton = dialogData.negButtonLabel?.let {
            { TextButton(onClick = { dialogData.negAction(); onDismiss() }) { Text(stringResource(it)) } }
        },
    )
}
