package app.checkout2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.MutableStateFlow
import state.DataState
import state.NorvaTraStep

/** The error the checkout ran into (the app's error state, ThemeStore's), as a dialog with its actions. */
@Composable
fun CheckoutErrorDialog(errorState: MutableStateFlow<NorvaTraStep?>) {
    val error by errorState.collectAsState()
    val data = (error as? DataState)?.data ?: return
    val dismiss = { errorState.value = null }
    AlertDialog(
        onDismissRequest = dismiss,
        title = { Text(stringResource(data.title)) },
        text = data.subtitle?.let { subtitle -> { Text(stringResource(subtitle)) } },
        confirmButton = {
            TextButton(onClick = { dismiss(); data.posAction() }) { Text(stringResource(data.posButtonLabel)) }
        },
        dismissButton = data.negButtonLabel?.let { label ->
            { TextButton(onClick = { dismiss(); data.negAction() }) { Text(stringResource(label)) } }
        },
    )
}

/** The dialog of the checkout's error state. */
@Composable
fun CheckoutErrorDialog(viewModel: CheckoutViewModel2) = CheckoutErrorDialog(viewModel.errorStore.state)
