/*
 * Hosts the order confirmation screen in a ComposeView, passing OrderConfirmationScreen both this
 * fragment and the view it draws into.
 */
package com.evdarex.diy.feature.cart.presentation.checkout.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.state.BaseFragment

class OrderConfirmationFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { OrderConfirmationScreen(this@OrderConfirmationFragment, this) }
        }
}
