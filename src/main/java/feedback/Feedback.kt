package feedback

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The QA dashboard's confirmation: while [isSnackBarAuthEnabled] is true it shows [snackbarMessage]
 * once, then reports that it is hidden again.
 */
@Composable
fun SnackbarHost(snackbarMessage: String, isSnackBarAuthEnabled: Boolean, onVisibilityChange: (Boolean) -> Unit) {
    val hostState = remember { SnackbarHostState() }
    LaunchedEffect(isSnackBarAuthEnabled, snackbarMessage) {
        if (isSnackBarAuthEnabled) {
            hostState.showSnackbar(snackbarMessage)
            onVisibilityChange(false)
        }
    }
    androidx.compose.material3.SnackbarHost(hostState)
}

/** Room under the last section, so it scrolls clear of the bottom bar. */
@Composable
fun BottomSpacer() {
    Spacer(Modifier.height(80.dp))
}
