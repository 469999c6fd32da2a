package app.checkout.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** A dialog over the whole window; [onDismiss] (when given) runs on back or outside taps. */
@Composable
fun FullScreenDialog(onDismiss: (() -> Unit)?, content: @Composable () -> Unit) {
    Dialog(
        onDismissRequest = { onDismiss?.invoke() },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        content()
    }
}
