/*
 * Shows the checkout's shipping step: a heading, the address fields bound to the checkout view
 * model's state, and a save button. Each field edit goes straight to onTextChanged. Saving runs in
 * a coroutine launched in the fragment's view lifecycle scope, and only a true result navigates to
 * the review of the order. A notice dialog host reads the view model's errorStore to show errors.
 */
package com.evdarex.diy.feature.cart.presentation.checkout.shippingInfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.utils.NoticeDialogHost
import app.checkout2.CheckoutViewModel2
import com.evdarex.diy.R
import payment.ShippingFields
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import app.checkout2.appScope

/**
 * The shipping step of the checkout: the address form; saved into the order (which is created
 * then), it goes on to the review of the order.
 */
@Composable
fun ShippingInfoScreen(fragment: ShippingInfoFragment) {
    // Resolved from appScope(), the same way the contact step resolves its CheckoutViewModel2.
    val viewModel: CheckoutViewModel2 = koinViewModel(scope = appScope())
    val state by viewModel.state.collectAsState()
    // The view's lifecycle scope runs on the main thread, where navigation must happen.
    val scope = fragment.viewLifecycleOwner.lifecycleScope
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.checkout_shipping_info_header), fontWeight = FontWeight.Medium)
        // pageSnapshot lets the address fields show their errors once a save has been refused.
        ShippingFields(state.shippingItemModelState, state.pageSnapshot, viewModel::onTextChanged)
        Button(
            onClick = {
                scope.launch {
                    // A false result leaves the user on this step with the form as typed. The
                    // coroutine belongs to the view lifecycle, so it is cancelled if the view is
                    // destroyed before the save returns.
                    if (viewModel.saveAddress()) fragment.findNavController().navigate(R.id.toReviewOrder)
                }
            },
            modifier = Modifier.padding(top = 8.dp),
        ) { Text(stringResource(R.string.save_cta_label)) }
    }
    NoticeDialogHost(viewModel.errorStore)
}
