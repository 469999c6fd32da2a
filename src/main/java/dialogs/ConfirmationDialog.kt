/*
 * Two overloads of a Material3 confirmation dialog: one with fixed texts for removing a cart
 * sample, and one whose question comes from a resource id. In both, Cancel calls onDismissRequest.
 * They differ in whether confirming also closes the dialog.
 */
package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evdarex.diy.R

/** Asks the user to confirm removing a sample from the cart. */
@Composable
fun ConfirmationDialog(
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Confirm calls only onConfirm, so the caller must close the dialog itself, unlike the
    // overload below.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(stringResource(R.string.remove_sample_confirmation_title)) },
        text = { Text(stringResource(R.string.remove_sample_confirmation_body)) },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.remove_saved_colors_confirmation_pos_button_label))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.cancel)) }
        },
    )
}

/** Asks the question [messageRes] names; confirming does the action and closes the dialog. */
@Composable
fun ConfirmationDialog(messageRes: Int, onDismissRequest: () -> Unit, onConfirm: () -> Unit) {
    // No title is set. Confirming runs onConfirm and then onDismissRequest, so a single confirm
    // tap calls both callbacks in that order.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        text = { Text(stringResource(messageRes)) },
        confirmButton = {
            TextButton(onClick = { onConfirm(); onDismissRequest() }) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.cancel)) }
        },
    )
}
