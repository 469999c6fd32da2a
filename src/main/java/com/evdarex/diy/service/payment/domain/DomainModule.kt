/*
 * Registers the payment and checkout dependencies as Koin singletons, each built once on first
 * request with its constructor arguments resolved by type from the container.
 */
package com.evdarex.diy.service.payment.domain

import app.payment.GooglePayInitFlow
import app.payment.GooglePayInitializer as GooglePayInitFlowImpl
import app.payment.PaymentSessionStarter
import app.payment.PaymentSessionUseCase
import app.payment.SessionFetcher
import app.payment.SessionFetcherImpl
import app.payment.SessionStore
import app.checkout.ComponentFactory2
import app.checkout.ConfigProvider
import app.checkout.SessionCreator
import googlepay.AdyenSessionProvider
import googlepay.GooglePayCallback
import googlepay.GooglePayCheckoutProvider
import googlepay.GooglePayDataProvider
import app.payment.model.DefaultResultStore
import app.payment.model.OrderFormSource
import org.koin.core.module.Module
import org.koin.dsl.module

val domainModule: Module = module {

    // The four arguments are matched by parameter type, so each type needs exactly one binding
    // here or in another loaded module.
    single<PaymentSessionUseCase> {
        PaymentSessionStarter(
            get(),
            get(),
            get(),
            get()
        )
    }

    // Anyone asking for OrderFormSource receives this one shared DefaultResultStore instance.
    single<OrderFormSource> {
        DefaultResultStore()
    }

    single<SessionFetcher> {
        SessionFetcherImpl(
            get()
        )
    }

    single<GooglePayInitFlow> {
        // Because of the aliased import, the GooglePayInitializer class is bound here under the
        // GooglePayInitFlow type.
        GooglePayInitFlowImpl(
            get(),
            get(),
            get(),
            get()
        )
    }

    single<ConfigProvider> {
        // The session store is resolved before the provider is created.
        get<SessionStore>()
        ConfigProvider()
    }

    single<ComponentFactory2> {
        ComponentFactory2()
    }

    single<SessionCreator> {
        SessionCreator(
            get(),
            get()
        )
    }

    // Defined after its users; Koin resolves singles lazily, so declaration order within the
    // module does not matter.
    single<SessionStore> {
        SessionStore()
    }

    single<GooglePayDataProvider> {
        GooglePayDataProvider(
            get(),
            get(),
            get()
        )
    }

    single<AdyenSessionProvider> {
        AdyenSessionProvider(
            get()
        )
    }

    single<GooglePayCallback> {
        GooglePayCallback(
            get()
        )
    }

    single<GooglePayCheckoutProvider> {
        GooglePayCheckoutProvider(
            get(),
            get()
        )
    }
}
