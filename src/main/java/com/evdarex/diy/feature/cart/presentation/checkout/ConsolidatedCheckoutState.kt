package com.evdarex.diy.feature.cart.presentation.checkout

import app.checkout2.AddressForm
import app.checkout2.CartSummaryState
import app.checkout2.CheckoutField
import app.checkout2.CheckoutState
import app.checkout2.CheckoutStep
import app.checkout2.CheckoutViewModel2
import app.checkout2.ContactForm

/**
 * The consolidated checkout screen: its sections (CheckoutState), the contact and shipping forms,
 * the order summary, and the fields marked as not accepted after a save (pageSnapshot).
 */
data class ConsolidatedCheckoutState(
    val checkout: CheckoutState,
    val contactInfoState: ContactForm,
    val shippingItemModelState: AddressForm,
    val orderSummaryMobileModelState: CartSummaryState,
    val pageSnapshot: Set<CheckoutField>,
) {
    val contactInfoSection: CheckoutStep get() = checkout.sectionStates.contactInfoState
    val shippingSection: CheckoutStep get() = checkout.sectionStates.addressState
}

/** The checkout's view model under the name the contact section gives it. */
typealias ContactInfoViewModel = CheckoutViewModel2
