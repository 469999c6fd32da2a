package app.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.color2.DialogData
import app.color2.itemDetails
import app.runtime.callComposable

/** A screen's dialog from [data] (app.color2's itemDetails), with the composer passed by hand (ScreenLambda case 26). */
fun dataDialog(data: DialogData, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) { itemDetails(data, onDismiss) }

/**
 * A dialog over [state]'s value (ScreenLambda case 25), with the composer passed by hand: it shows
 * while the value is set, OK hands the value to [onChange], and either button clears it.
 */
fun valueDialog(state: app.coroutines3.MutableState, onChange: (Any?) -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) {
        val value = state.value
        if (value != null) {
            androidx.compose.material3.AlertDialog(
                onDismissRequest = { state.value = null },
                text = { androidx.compose.material3.Text(value.toString()) },
                confirmButton = {
                    androidx.compose.material3.TextButton(onClick = { onChange(value); state.value = null }) {
                        androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.evdarex.diy.R.string.ok))
                    }
                },
                dismissButton = {
                    androidx.compose.material3.TextButton(onClick = { state.value = null }) {
                        androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.evdarex.diy.R.string.cancel))
                    }
                },
            )
        }
    }

/** A link that would leave the app, waiting for the user's answer in [leaveAppDialog]. */
object LeaveApp {
    /** The string resource of the address to open, or null when nothing waits. */
    var pendingUrl: Int? by mutableStateOf(null)
}

/**
 * Asks before a link leaves the app, while [LeaveApp.pendingUrl] is set: Continue logs "continue"
 * to [onLog] and runs [onLeave], Cancel logs "cancel"; either closes the dialog.
 */
@androidx.compose.runtime.Composable
fun LeaveAppDialog(onLeave: () -> Unit, onLog: ((String) -> Unit)?) {
    if (LeaveApp.pendingUrl == null) return
    androidx.compose.material3.AlertDialog(
        onDismissRequest = { LeaveApp.pendingUrl = null },
        title = { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.evdarex.diy.R.string.leave_app_dialog_title)) },
        text = { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.evdarex.diy.R.string.leave_app_dialog_body)) },
        confirmButton = {
            androidx.compose.material3.TextButton(onClick = { onLog?.invoke("continue"); onLeave(); LeaveApp.pendingUrl = null }) {
                androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.evdarex.diy.R.string.btn_feature_continue))
            }
        },
        dismissButton = {
            androidx.compose.material3.TextButton(onClick = { onLog?.invoke("cancel"); LeaveApp.pendingUrl = null }) {
                androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.evdarex.diy.R.string.cancel))
            }
        },
    )
}

/** Opens [LeaveApp.pendingUrl] in the browser from [context]; nothing when no link waits. */
fun openPendingLink(context: android.content.Context) {
    LeaveApp.pendingUrl?.let { app.forms2.Links.openUrl(context, it) }
}
