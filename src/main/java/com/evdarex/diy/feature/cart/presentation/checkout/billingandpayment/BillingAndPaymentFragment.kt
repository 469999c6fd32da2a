/*
 * Hosts the billing and payment screen in a ComposeView whose only content is the
 * BillingPaymentContent block built for this fragment. The view model is a lazy value that is not
 * created until first access, and the lazy does no locking. Content draws a full-width loading
 * placeholder, and the overload that takes a composer runs it under the composer it is given.
 */
package com.evdarex.diy.feature.cart.presentation.checkout.billingandpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.state.BaseFragment
import app.cart.payment.BillingPaymentContent
import app.cart.payment.BillingPaymentProvider
import app.runtime.ComposableBlock
import app.runtime.callComposable
import placeholder.LoadingPlaceholder
import theme.BackgroundColor

class BillingAndPaymentFragment : BaseFragment() {

    /**
     * The billing and payment view model (app.cart.payment.CheckoutViewModel), resolved on first
     * access against the fragment's own store (BillingPaymentProvider kind 0).
     */
    val viewModel: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, BillingPaymentProvider(this, 0))

    @Composable
    fun Content() {
        // Full-width block three screen heights tall
        val height = with(LocalDensity.current) {
            // The height is three times the screen height in dp. For example, an 800 dp screen
            // gives a 2400 dp placeholder, taller than the screen.
            LocalConfiguration.current.screenHeightDp.dp * 3
        }

        // The placeholder fills the full width and is painted with the background colour in a
        // plain rectangle.
        LoadingPlaceholder(
            Modifier
                .fillMaxWidth(1f)
                .height(height)
                .background(BackgroundColor, RectangleShape)
        )
    }

    /** Content with the composer passed by hand, as BillingPaymentContent calls it. */
    fun Content(changed: Int, composer: androidx.compose.runtime.Composer) = callComposable(composer) { Content() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent { ComposableBlock(BillingPaymentContent(this@BillingAndPaymentFragment, 0, 0)) }
    }
}
