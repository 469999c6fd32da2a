package app.checkout2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.adyen.checkout.googlepay.GooglePayComponent
import com.evdarex.diy.R

/**
 * The checkout footer's Google Pay button (PaymentScreen's secondary slot). Until a Google Pay
 * component is made from an authorised session, a tap reports it missing.
 */
@Composable
fun MissingGPayComponent(
    enabled: Boolean,
    component: MutableState<GooglePayComponent?>,
    onMissingGPayComponent: () -> Unit,
) {
    OutlinedButton(
        onClick = { if (component.value == null) onMissingGPayComponent() },
        enabled = enabled,
        modifier = Modifier.fillMaxWidth().height(48.dp),
    ) {
        Text(stringResource(R.string.g_pay_label))
    }
}
