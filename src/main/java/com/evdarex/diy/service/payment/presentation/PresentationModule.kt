/*
 * Registers the payment view models in a Koin module as factories, so each injection builds a new
 * instance whose constructor dependencies are resolved from the Koin graph by type.
 */
package com.evdarex.diy.service.payment.presentation

import cardpayment.CardPaymentViewModel
import googlepay.GooglePayStatusViewModel
import googlepay.GooglePayViewModel
import org.koin.dsl.module

val presentationModule = module {

    factory {
        CardPaymentViewModel(
            cardElementBuilder = get(),
            validator = get(),
            createCardConfirmIntentUseCase = get(),
            confirmIntentUseCase = get(),
            eventTracker = get(),
            paymentSheetManager = get(),
        )
    }
    factory {
        GooglePayViewModel(
            googlePayClient = get(),
            confirmGooglePayPaymentUseCase = get(),
        )
    }
    factory {
        // The single dependency is passed by position, so Koin resolves it from the constructor's
        // parameter type.
        GooglePayStatusViewModel(get())
    }
}
