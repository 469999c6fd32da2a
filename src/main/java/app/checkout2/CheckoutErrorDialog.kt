package app.checkout2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import state.DataState

/** The error the checkout ran into (the app's error state), as a dialog with its actions. */
@Composable
fun CheckoutErrorDialog(viewModel: CheckoutViewModel2) {
    val error by viewModel.errorDialog.collectAsState()
    val data = (error as? DataState)?.data ?: return
    AlertDialog(
        onDismissRequest = viewModel::dismissError,
        title = { Text(stringResource(data.title)) },
        text = data.subtitle?.let { subtitle -> { Text(stringResource(subtitle)) } },
        confirmButton = {
            TextButton(onClick = { viewModel.dismissError(); data.posAction() }) { Text(stringResource(data.posButtonLabel)) }
        },
        dismissButton = data.negButtonLabel?.let { label ->
            { TextButton(onClick = { viewModel.dismissError(); data.negAction() }) { Text(stringResource(label)) } }
        },
    )
}
