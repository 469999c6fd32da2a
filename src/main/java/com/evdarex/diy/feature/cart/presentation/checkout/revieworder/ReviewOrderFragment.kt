/*
 * Hosts the review-order checkout step as Compose content: onCreateView builds a ComposeView and
 * passes the fragment itself to ReviewOrderScreen, which draws everything.
 */
package com.evdarex.diy.feature.cart.presentation.checkout.revieworder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import base.BaseFragment

class ReviewOrderFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent { ReviewOrderScreen(fragment = this@ReviewOrderFragment) }
    }
}
