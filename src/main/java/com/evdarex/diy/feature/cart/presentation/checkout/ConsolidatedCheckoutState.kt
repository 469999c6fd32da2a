package com.evdarex.diy.feature.cart.presentation.checkout

import app.address.ui.CheckoutShippingInputData
import app.checkout2.CartSummaryState
import app.checkout2.CheckoutState
import app.checkout2.CheckoutStep
import app.checkout2.CheckoutViewModel2
import checkout.contact.CheckoutContactInputData

/**
 * The consolidated checkout screen: its sections (CheckoutState), the contact and shipping forms,
 * the order summary, and whether a save was refused, so that the forms' fields show their errors
 * (pageSnapshot).
 */
data class ConsolidatedCheckoutState(
    val checkout: CheckoutState,
    val contactInfoState: CheckoutContactInputData,
    val shippingItemModelState: CheckoutShippingInputData,
    val orderSummaryMobileModelState: CartSummaryState,
    val pageSnapshot: Boolean,
) {
    val contactInfoSection: CheckoutStep get() = checkout.sectionStates.contactInfoState
    val shippingSection: CheckoutStep get() = checkout.sectionStates.addressState
}

/** The checkout's view model under the name the contact section gives it. */
typealias ContactInfoViewModel = CheckoutViewModel2
