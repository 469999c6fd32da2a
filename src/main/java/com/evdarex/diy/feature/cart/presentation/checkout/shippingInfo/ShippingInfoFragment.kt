/*
 * Shows the shipping-info checkout step as Compose content and owns a ShippingInfoViewModel scoped
 * to this fragment, which ViewModelProvider creates lazily on first access.
 */
package com.evdarex.diy.feature.cart.presentation.checkout.shippingInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import shipping.ShippingInfoViewModel

class ShippingInfoFragment : BaseFragment() {

    private val viewModel by lazy { ViewModelProvider(this)[ShippingInfoViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent { ShippingInfoScreen(fragment = this@ShippingInfoFragment) }
        }
    }

    override fun onDestroy() {
        // Unregisters the view model as an observer of this fragment's lifecycle, done before the
        // base class runs its own destroy handling.
        lifecycle.removeObserver(viewModel)
        super.onDestroy()
    }
}
