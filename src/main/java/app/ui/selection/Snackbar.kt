/*
 * Shows snackbars taken from a shared BaseSnackbar state flow, and separately shows a plain text
 * snackbar driven by a visibility flag. SnackbarScreen collects the flow into a State and passes
 * it to SnackbarHost. For each new non-null item, SnackbarHost cancels the previous show job,
 * starts showSnackbar and draws the item with SnackbarContent. The flow is reset to null when the
 * shown snackbar ends as Dismissed, when the user taps a dismissible one, and when the lifecycle
 * pauses. MessageSnackbar keeps its own host state and reports the end of its indefinite snackbar
 * through its callback.
 */
package app.ui.selection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import org.koin.compose.koinInject

@Composable
fun SnackbarHost(
    snackState: SnackbarHostState,
    snackBarType: State<BaseSnackbar?>,
    padding: PaddingValues,
    onDismiss: () -> Unit
){
    val scope = rememberCoroutineScope()
    // Job of the snackbar currently shown, cancelled when a new one arrives
    val snackbarJob = remember { mutableStateOf<Job?>(null) }
    Box(Modifier.fillMaxSize()) {
        androidx.compose.material3.SnackbarHost(snackState, Modifier.padding(padding)) {
            // The host's content lambda ignores the SnackbarData it receives and draws the item
            // the state holds at that moment, so the visuals follow snackBarType rather than the
            // queued data.
            snackBarType.value?.let { snackBarItem ->
                SnackbarContent(
                    snackBarItem,
                    onDismiss = {
                        onDismiss()
                        snackState.currentSnackbarData?.dismiss()
                    }
                )
            }
        }
    }
    snackBarType.value?.let { snackBarItem ->
        LaunchedEffect(snackBarItem){
            // The show job runs in the remembered composable scope, not the effect's scope, so it
            // outlives the effect. It must be cancelled by hand when the item key changes, so that
            // only the newest item is waited on.
            snackbarJob.value?.cancel()
            snackbarJob.value = scope.launch {
                val result = snackState.showSnackbar(snackBarItem)
                // The actionLabel is always null, so Dismissed is the only expected ending,
                // reached by timeout or a dismiss call. A tapped dismissible snackbar therefore
                // reaches onDismiss both from the tap and here.
                if(result == SnackbarResult.Dismissed){ onDismiss() }
            }
        }
    }
}

@Composable
fun SnackbarContent(
    snackBar: BaseSnackbar,
    xTranslation: Dp = 16.dp,
    yTranslation: Dp = 16.dp,
    onDismiss: () -> Unit,
){
    val arg = snackBar.messageArg
    val res = snackBar.messageRes
    // With no resource id the raw message is used; otherwise the argument is formatted in when
    // present. For example, a success AccountSnackbar built with a null messageRes shows its fixed
    // text.
    val message = if(res == null) snackBar.message else if(arg != null)
        stringResource(res, arg)
    else stringResource(res)
    Card(
        Modifier
            .padding(horizontal = xTranslation, vertical = yTranslation)
            .wrapContentHeight()
            .fillMaxWidth(),
        shape = RoundedCornerShape(6),
        // The snack bar's colour is its first value (CheckmarkOption's colour), under the message's onPrimary text.
        colors = CardDefaults.cardColors(containerColor = Color(snackBar.key.toULong())),
        content = {
            val theme = MaterialTheme.colorScheme
            Row(
                modifier = Modifier.clickable(enabled = snackBar.dismissible, onClick = onDismiss),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is optional; a null iconRes leaves only the text in the row.
                snackBar.iconRes?.let { res ->
                    Image(
                        modifier = Modifier
                            .size(48.dp)
                            .background(theme.background),
                        painter = painterResource(res),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(theme.primary),
                        alignment = Alignment.Center
                    )
                }
                Text(
                    text = message,
                    color = theme.onPrimary,
                )
            }
        }
    )
}

@Composable
fun MessageSnackbar(
    message: String,
    visible: Boolean,
    updateSnackbarVisibility: (Boolean) -> Unit
){
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    Box(Modifier.fillMaxSize()) {
        androidx.compose.material3.SnackbarHost(
            hostState = snackbarHostState,
            snackbar = { data -> Snackbar(data) }
        )
    }
    // The effect is keyed on Unit, so it runs once each time visible turns true and this branch
    // enters composition. The message captured at that point is the one shown.
    if(visible){
        LaunchedEffect(Unit){
            scope.launch {
                snackbarHostState.showSnackbar(
                    message = message,
                    actionLabel = null,
                    withDismissAction = true,
                    duration = SnackbarDuration.Indefinite
                )
                // Reached only after the user dismisses the indefinite snackbar; setting visible
                // back to false lets the next true start a fresh effect.
                updateSnackbarVisibility(false)
            }
        }
    }
}

@Composable
fun SnackbarScreen(
    viewModel: MutableStateFlow<BaseSnackbar?> = koinInject<MultiStateHolder>().primaryState as MutableStateFlow<BaseSnackbar?>,
    padding: Dp = 16.dp
){
    // Dropping the current item on pause keeps it from being shown again after the screen resumes.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        viewModel.value = null
    }
    val snackbarHostState = remember { SnackbarHostState() }
    val snackbarState = viewModel.collectAsState(null)
    SnackbarHost(
        snackbarHostState,
        snackbarState,
        PaddingValues(bottom = padding)
    ){
        // Resetting to null after dismissal lets the same instance be shown again later, because a
        // StateFlow ignores a value equal to its current one.
        viewModel.value = null
    }
}

@Composable
fun SnackbarScreenEntry(
    viewModel: MutableStateFlow<BaseSnackbar?> = koinInject<MultiStateHolder>().secondaryState as MutableStateFlow<BaseSnackbar?>,
    padding: Dp = 16.dp
){
    // Same screen, bound to the holder's secondaryState instead of its primaryState.
    SnackbarScreen(viewModel, padding)
}
