@file:JvmName("ComponentsKt")

package app.color2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A screen's dialog from [dialog]: its title and text, and its buttons, each closing it ([onDismiss]) before its action. */
@Composable
fun itemDetails(dialog: DialogData, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(dialog.title)) },
        text = dialog.subtitle?.let { subtitle -> { Text(stringResource(subtitle)) } },
        confirmButton = {
            TextButton(onClick = { onDismiss(); dialog.posAction() }) { Text(stringResource(dialog.posButtonLabel)) }
        },
        dismissButton = dialog.negButtonLabel?.let { label ->
            { TextButton(onClick = { onDismiss(); dialog.negAction() }) { Text(stringResource(label)) } }
        },
    )
}
