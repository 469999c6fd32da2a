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
import app.state.BaseFragment
import app.cart.ui.CheckoutViewModel as CartViewModel
import org.koin.android.ext.android.get
import placeholder.LoadingPlaceholder
import theme.BackgroundColor

class BillingAndPaymentFragment : BaseFragment() {

    /**
     * Resolved straight from Koin with get() on first access, not through the fragment's
     * ViewModelProvider, so its lifetime follows the Koin definition.
     */
    private val viewModel: CartViewModel by lazy { get() }

    @Composable
    fun Content() {
        // Full-width block three screen heights tall
        val height = with(LocalDensity.current) {
            LocalConfiguration.current.screenHeightDp.toDp() * 3
        }

        // Fills the full width at the computed height and paints BackgroundColor with square
        // corners behind the placeholder.
        LoadingPlaceholder(
            Modifier
                .fillMaxWidth(1f)
                .height(height)
                .background(BackgroundColor, RectangleShape)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent { Content() }
    }
}
