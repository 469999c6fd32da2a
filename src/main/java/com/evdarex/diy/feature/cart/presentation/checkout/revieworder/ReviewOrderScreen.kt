package com.evdarex.diy.feature.cart.presentation.checkout.revieworder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.cart.payment.CheckoutViewModel
import app.cart.ui.CheckoutDisclaimers
import app.utils.NoticeDialogHost
import app.order.Crypto
import checkout.CheckoutSummaryViewModel
import com.evdarex.diy.R
import org.koin.androidx.compose.koinViewModel
import app.checkout2.appScope
import org.koin.compose.koinInject
import app.cart.ui2.summaryPanel
import state.ThemeStore

/**
 * The review of the order: its summary and the step that follows, over the checkout's billing and
 * payment view model (app.cart.payment.CheckoutViewModel). An order with peel-and-stick samples goes
 * on to billing and payment (BillingAndPaymentFragment, the first commit's BillingPaymentContent),
 * where the card is paid; an order of colour chips alone is placed here (onPaymentAuthorized). The
 * checkout's disclaimers (app/cart/ui/CheckoutDisclaimers.java) close the page.
 */
@Composable
fun ReviewOrderScreen(fragment: ReviewOrderFragment) {
    val summaryModel: CheckoutSummaryViewModel = koinViewModel(scope = appScope())
    val checkoutModel: CheckoutViewModel = koinViewModel(scope = appScope())
    val errors: ThemeStore = koinInject(scope = appScope())
    val order: Crypto = koinInject(scope = appScope())
    val requiresPayment = order.detailsFlow.value.hasPsItems
    val summary by summaryModel.summary.collectAsState()

    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.order_summary_title), fontWeight = FontWeight.Medium)
        summaryPanel(summary)
        if (requiresPayment) {
            Button(onClick = { fragment.findNavController().navigate(R.id.toBillingAndPayment) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.btn_feature_continue))
            }
        } else {
            Button(onClick = { checkoutModel.onPaymentAuthorized() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.place_order_button_label))
            }
        }
        // The first commit's disclaimer lines under the order, with its terms of sale and privacy cards.
        CheckoutDisclaimers.CheckoutDisclaimer(true, currentComposer, 0)
    }
    NoticeDialogHost(errors)
}
