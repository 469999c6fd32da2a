package com.evdarex.diy.feature.cart.presentation

import app.checkout2.CheckoutPair
import contacts.ContactPickerManager
import checkout.card.PaymentViewModel as CardPaymentViewModel
import checkout.CheckoutSummaryViewModel
import app.checkout2.CheckoutViewModel2
import org.koin.core.module.dsl.new
import org.koin.dsl.module
import payment.CheckoutViewModel
import samples.SamplesCartViewModel as CartViewModel

/**
 * Every binding is a factory, so each injection gets a new instance, and new(::X) fills
 * constructor parameters from the graph.
 */
val presentationModule = module {
    factory { new(::CartViewModel) }
    factory { new(::CheckoutViewModel) }
    factory { new(::CheckoutSummaryViewModel) }
    // Both arguments are resolved by their declared parameter types.
    factory { CheckoutPair(get(), get()) }

    factory { new(::CheckoutViewModel2) }
    // The card payment's state (checkout.card) and the contact picker of the contact screen.
    factory { new(::CardPaymentViewModel) }
    single { ContactPickerManager() }
}
