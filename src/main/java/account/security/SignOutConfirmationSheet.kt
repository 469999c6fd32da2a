/*
 * Shows a bottom sheet titled with the sign-out label, with a cancel button and a sign-out button
 * side by side. It composes nothing while the sheet state reports hidden. Dragging the sheet away
 * and the cancel button both call cancel, and the sign-out button calls cancel and then logout.
 */
package account.security

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import com.evdarex.diy.R

/**
 * Asks before signing out: [logout] runs only from the sign-out button, [cancel] from the cancel
 * button or when the sheet is dragged away.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignOutConfirmationSheet(sheetState: SheetState, logout: () -> Unit, cancel: () -> Unit) {
    // While the state reports hidden, the function returns before composing any sheet.
    if (!sheetState.isVisible) return
    ModalBottomSheet(onDismissRequest = cancel, sheetState = sheetState, containerColor = Color.White) {
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            Text(stringResource(R.string.sign_out_row_label), style = AppTypography.titleLarge)
            Row(Modifier.fillMaxWidth().padding(top = 24.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Both buttons take weight 1, so they share the row equally with 12 dp between
                // them.
                OutlinedButton(onClick = cancel, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.cancel)) }
                // cancel runs before logout, so the caller's hiding of the sheet happens on the
                // sign-out path as well.
                Button(onClick = { cancel(); logout() }, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.sign_out_row_label))
                }
            }
        }
    }
}
