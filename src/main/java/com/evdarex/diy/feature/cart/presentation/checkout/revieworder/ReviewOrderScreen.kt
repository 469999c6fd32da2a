package com.evdarex.diy.feature.cart.presentation.checkout.revieworder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.cart.payment.paymentOptionsScreen
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.cart.payment.CheckoutViewModel
import app.checkout2.CheckoutErrorDialog
import app.order.Crypto
import checkout.CheckoutSummaryViewModel
import checkout.card.ErrorMessage
import checkout.card.PaymentViewModel
import com.evdarex.diy.R
import org.koin.androidx.compose.koinViewModel
import app.checkout2.appScope
import org.koin.compose.koinInject
import app.cart.ui2.summaryPanel
import state.ThemeStore

/**
 * The review of the order: its summary and the button that places it, over the checkout's billing
 * and payment view model (app.cart.payment.CheckoutViewModel). An order with peel-and-stick samples
 * is paid by card first, through the first commit's payment section (paymentOptionsScreen); a
 * payment that is not authorised shows the payment error and the order is not placed. An
 * authorised payment, or an order of colour chips alone, places the order (onPaymentAuthorized).
 */
@Composable
fun ReviewOrderScreen(fragment: ReviewOrderFragment) {
    val summaryModel: CheckoutSummaryViewModel = koinViewModel(scope = appScope())
    val checkoutModel: CheckoutViewModel = koinViewModel(scope = appScope())
    val cardPayment: PaymentViewModel = koinViewModel(scope = appScope())
    val errors: ThemeStore = koinInject(scope = appScope())
    val order: Crypto = koinInject(scope = appScope())
    val requiresPayment = order.detailsFlow.value.hasPsItems
    val summary by summaryModel.summary.collectAsState()
    val payment by cardPayment.state.collectAsState()
    val showPaymentError = remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.order_summary_title), fontWeight = FontWeight.Medium)
        summaryPanel(summary)
        if (requiresPayment) {
            paymentOptionsScreen(
                fragment = fragment,
                onFailure = { showPaymentError.value = true },
                onSuccess = { checkoutModel.onPaymentAuthorized() },
            )
        } else {
            Button(onClick = { checkoutModel.onPaymentAuthorized() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.place_order_button_label))
            }
        }
    }

    val error = payment.status as? ErrorMessage
    if (showPaymentError.value && error != null) {
        AlertDialog(
            onDismissRequest = { showPaymentError.value = false },
            title = { Text(stringResource(error.title)) },
            text = { Text(stringResource(error.body)) },
            confirmButton = { TextButton(onClick = { showPaymentError.value = false }) { Text(stringResource(R.string.ok)) } },
        )
    }
    CheckoutErrorDialog(errors.state)
}
