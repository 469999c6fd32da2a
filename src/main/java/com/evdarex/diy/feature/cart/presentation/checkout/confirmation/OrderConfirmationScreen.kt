package com.evdarex.diy.feature.cart.presentation.checkout.confirmation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import checkout.CheckoutSummaryViewModel
import com.evdarex.diy.R
import org.koin.androidx.compose.koinViewModel
import app.checkout2.appScope
import app.cart.ui2.summaryPanel

/** The order placed: its number, a thank-you and what was ordered. */
@Composable
fun OrderConfirmationScreen(fragment: OrderConfirmationFragment, view: ComposeView) {
    val summaryModel: CheckoutSummaryViewModel = koinViewModel(scope = appScope())
    val summary by summaryModel.summary.collectAsState()
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.order_complete), fontWeight = FontWeight.Medium)
        Text(stringResource(R.string.order_number, summaryModel.orderNumber))
        Text(stringResource(R.string.confirmation_paragraph))
        summaryPanel(summary)
    }
}
