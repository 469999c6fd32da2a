package app.cart.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout2.PaymentMethod2

/** The ways to pay an order, Google Pay and card, with [selected] marked; a choice goes to [onPaymentSelected]. */
@Composable
fun PaymentMethodOptions(selected: PaymentMethod2, onPaymentSelected: (PaymentMethod2) -> Unit) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        googlePayButton(selected == PaymentMethod2.G_PAY) { onPaymentSelected(PaymentMethod2.G_PAY) }
        cardPaymentOptions(selected == PaymentMethod2.CC) { onPaymentSelected(PaymentMethod2.CC) }
    }
}
