package app.address.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import buttons.PrimaryButton
import com.evdarex.diy.R

/** The checkout's sheet when the shipping address could not be verified; OK closes it. */
@Composable
fun invalidAddressContent(onDismiss: () -> Unit) = addressNotice(R.string.invalid_address_message, onDismiss)

/** The checkout's sheet when the shipping address was put in the postal service's form; OK closes it. */
@Composable
fun reformattedAddressContent(onDismiss: () -> Unit) = addressNotice(R.string.reformatted_address_message, onDismiss)

@Composable
private fun addressNotice(messageRes: Int, onDismiss: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(messageRes), textAlign = TextAlign.Center, style = AppTypography.bodyLarge)
        Spacer(Modifier.height(24.dp))
        PrimaryButton(text = stringResource(R.string.ok), onClick = onDismiss)
    }
}
