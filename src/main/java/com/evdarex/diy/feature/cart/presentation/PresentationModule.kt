/*
 * Declares the cart and checkout presentation objects for Koin. Each factory entry builds a fresh
 * instance on every lookup, and new(::X) fills each constructor parameter from Koin by its type.
 * ContactPickerManager is the only single, so every lookup shares one instance.
 */
package com.evdarex.diy.feature.cart.presentation

import app.address.ui.CheckoutShippingViewModel
import app.checkout2.CheckoutPair
import app.checkout2.CheckoutStyleDefaults
import checkout.contact.ContentViewModel
import contacts.ContactPickerManager
import checkout.card.PaymentViewModel as CardPaymentViewModel
import checkout.CheckoutSummaryViewModel
import app.checkout2.CheckoutViewModel2
import app.enrollment.EnrollmentViewModel
import app.forminput.LocaleInputModels
import app.submit.SubmitViewModel
import org.koin.core.module.dsl.new
import org.koin.dsl.module
import app.cart.payment.CheckoutViewModel
import app.cart.ui.CheckoutViewModel as CartViewModel
import app.cart.ui.PromoViewModel

val presentationModule = module {
    factory { new(::CartViewModel) }
    factory { new(::CheckoutViewModel) }
    factory { new(::EnrollmentViewModel) }
    factory { new(::CheckoutSummaryViewModel) }
    factory { new(::PromoViewModel) }
    // Both constructor arguments are resolved by their parameter types, so each needs a Koin
    // definition or the lookup fails.
    factory { CheckoutPair(get(), get()) }
    factory {
        get<LocaleInputModels>()
        CheckoutStyleDefaults()
    }


    factory { new(::CheckoutViewModel2) }
    factory { new(::ContentViewModel) }
    factory { new(::CheckoutShippingViewModel) }
    // The card payment's state (checkout.card) and the contact picker of the contact screen.
    factory { new(::CardPaymentViewModel) }
    single { ContactPickerManager() }
    // The submit state the confirmation's Join button (ViewUtilsKt's LabeledText) shows.
    factory { SubmitViewModel() }
}
