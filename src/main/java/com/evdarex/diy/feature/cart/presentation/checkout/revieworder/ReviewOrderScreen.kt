package com.evdarex.diy.feature.cart.presentation.checkout.revieworder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.cart.payment.CheckoutViewModel
import app.checkout.ComponentFactory2
import app.checkout2.CheckoutErrorDialog
import app.order.Crypto
import app.ui.util3.Idle
import app.ui.util3.Initial
import checkout.CheckoutSummaryViewModel
import checkout.card.BlankStatus
import checkout.card.ErrorMessage
import checkout.card.PaymentViewModel
import com.evdarex.diy.R
import org.koin.androidx.compose.koinViewModel
import app.checkout2.appScope
import org.koin.compose.koinInject
import kotlinx.coroutines.launch
import repository.result.Failure
import repository.result.Success
import state.DataState
import payment.OrderSummary
import state.ThemeStore

/**
 * The review of the order: its summary and the button that places it, over the checkout's billing
 * and payment view model (app.cart.payment.CheckoutViewModel). An order with peel-and-stick samples
 * is paid by card first: the payment session is opened and the card component submits the payment;
 * a payment that is not authorised shows the payment error and the order is not placed. An
 * authorised payment, or an order of colour chips alone, places the order (onPaymentAuthorized).
 */
@Composable
fun ReviewOrderScreen(fragment: ReviewOrderFragment) {
    val summaryModel: CheckoutSummaryViewModel = koinViewModel(scope = appScope())
    val checkoutModel: CheckoutViewModel = koinViewModel(scope = appScope())
    val cardPayment: PaymentViewModel = koinViewModel(scope = appScope())
    val errors: ThemeStore = koinInject(scope = appScope())
    val order: Crypto = koinInject(scope = appScope())
    val components: ComponentFactory2 = koinInject(scope = appScope())
    val scope = rememberCoroutineScope()
    val requiresPayment = order.detailsFlow.value.hasPsItems
    val summary by summaryModel.summary.collectAsState()
    val payment by cardPayment.state.collectAsState()
    val showPaymentError = remember { mutableStateOf(false) }

    LaunchedEffect(payment.status) {
        when (payment.status) {
            BlankStatus -> checkoutModel.onPaymentAuthorized()
            is ErrorMessage -> showPaymentError.value = true
            else -> Unit
        }
    }

    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.order_summary_title), fontWeight = FontWeight.Medium)
        OrderSummary(summary)
        val label = if (requiresPayment) R.string.pay_with_card_btn else R.string.place_order_button_label
        Button(
            onClick = {
                if (!requiresPayment) checkoutModel.onPaymentAuthorized()
                else scope.launch {
                    checkoutModel.checkoutState.setState(Idle)
                    when (val session = checkoutModel.orderService.requestSession()) {
                        is Success<*> -> components.createCardComponent(cardPayment).submit()
                        is Failure<*> -> session.error?.let { checkoutModel.navigator.mapError(it) }?.let { errors.state.value = DataState(it) }
                    }
                    checkoutModel.checkoutState.setState(Initial)
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(label)) }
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
