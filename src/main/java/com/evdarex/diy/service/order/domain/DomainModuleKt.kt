/*
 * Registers the order layer's services in a Koin module and binds OrderService, Crypto,
 * SubmitService, CheckoutUseCase and CartUseCase to concrete implementations. Most definitions
 * share the single OrderDetailsStore bound as Crypto and the single AppCheckStore, so state held
 * in either is visible to every service that takes it. Koin resolves each get lazily when an
 * instance is first requested, so the order of definitions here does not matter.
 */
@file:JvmName("DomainModuleKt")

package com.evdarex.diy.service.order.domain

import app.config.AppCheckTokenProvider
import app.experience.AuthProvider
import app.order.AppCheckStore
import app.order.CreateOrderRequestMapper
import app.order.Crypto
import app.order.OrderCreator
import app.order.OrderDetailsStore
import app.order.OrderService
import app.order.SubmitOrderUseCase
import app.order.SubmitService
import app.order.SyncService
import app.order.UpdateOrderAddressUseCase
import orderapi.OrderApi
import org.koin.core.module.Module
import org.koin.dsl.module
import prirevan.data.CartUseCase
import prirevan.data.CartUseCaseImpl
import prirevan.data.CheckoutUseCase
import prirevan.data.StoredPrireVanRepository
import app.payment.model.OrderFormSource
import samples.SessionStore

public val domainModule: Module = module {
    // Being single, the mapper is built once and reused by the OrderService definition below.
    single { CreateOrderRequestMapper(get<Crypto>(), get<SessionStore>()) }

    single<OrderService> {
        OrderCreator(get<OrderApi>(), get<CreateOrderRequestMapper>(), get<Crypto>(), get<AuthProvider>(), get<AppCheckStore>())
    }

    // Crypto is bound to OrderDetailsStore, so every get<Crypto>() in this module returns this one
    // store instance.
    single<Crypto> { OrderDetailsStore(get<OrderFormSource>()) }

    single<SubmitService> {
        SubmitOrderUseCase(get<AppCheckTokenProvider>(), get<Crypto>(), get<OrderApi>(), get<OrderFormSource>(), get<AppCheckStore>())
    }

    // factory, unlike single, builds a new repository on each request, while the dependencies
    // passed to it remain the shared singletons.
    factory<CheckoutUseCase> {
        StoredPrireVanRepository(get<AppCheckTokenProvider>(), get<Crypto>(), get<OrderApi>(), get<AppCheckStore>())
    }

    factory<CartUseCase> {
        CartUseCaseImpl(get<AppCheckTokenProvider>(), get<OrderApi>(), get<AppCheckStore>())
    }

    single { UpdateOrderAddressUseCase(get<Crypto>(), get<OrderApi>(), get<OrderFormSource>(), get<AppCheckStore>()) }

    single { SyncService(get<Crypto>(), get<OrderApi>(), get<AppCheckStore>()) }

    // This one instance is shared by OrderCreator, SubmitOrderUseCase, both factories,
    // UpdateOrderAddressUseCase and SyncService.
    single { AppCheckStore() }
}
