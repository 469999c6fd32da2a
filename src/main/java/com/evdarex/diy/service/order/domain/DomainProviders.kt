/*
 * Each function builds one order-domain object from its Koin scope, resolving every dependency by
 * its explicit type and ignoring the parameters. Most of these definitions need Crypto, OrderApi
 * and AppCheckStore.
 */
package com.evdarex.diy.service.order.domain

import app.config.AppCheckTokenProvider
import app.experience.AuthProvider
import app.order.AppCheckStore
import app.order.CreateOrderRequestMapper
import app.order.Crypto
import app.order.OrderCreator
import app.order.OrderDetailsStore
import app.order.SubmitOrderUseCase
import app.order.SyncService
import app.order.UpdateOrderAddressUseCase
import app.payment.model.OrderFormSource
import orderapi.OrderApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import prirevan.data.CartUseCaseImpl
import prirevan.data.StoredPrireVanRepository
import samples.SessionStore

/*
 * The bodies of this package's domain module definitions (DomainModuleKt.kt), in its order, under
 * the names app.favorites.ui.DomainModuleLambda's cases 20 to 28 call them by.
 */

fun provideSyncSession(scope: Scope, params: ParametersHolder) = CreateOrderRequestMapper(scope.get<Crypto>(), scope.get<SessionStore>())

/**
 * Depends on the CreateOrderRequestMapper that provideSyncSession builds, so that definition has
 * to be registered as well.
 */
fun provideOrderService(scope: Scope, params: ParametersHolder) = OrderCreator(
    scope.get<OrderApi>(), scope.get<CreateOrderRequestMapper>(), scope.get<Crypto>(), scope.get<AuthProvider>(), scope.get<AppCheckStore>()
)

/**
 * Needs only the order form source, with no API, crypto or app-check dependency.
 */
fun provideRemoteRepository(scope: Scope, params: ParametersHolder) = OrderDetailsStore(scope.get<OrderFormSource>())

fun provideSubmitService(scope: Scope, params: ParametersHolder) = SubmitOrderUseCase(
    scope.get<AppCheckTokenProvider>(), scope.get<Crypto>(), scope.get<OrderApi>(), scope.get<OrderFormSource>(), scope.get<AppCheckStore>()
)

fun provideCheckoutUseCase(scope: Scope, params: ParametersHolder) = StoredPrireVanRepository(
    scope.get<AppCheckTokenProvider>(), scope.get<Crypto>(), scope.get<OrderApi>(), scope.get<AppCheckStore>()
)

fun provideCartUseCase(scope: Scope, params: ParametersHolder) =
    CartUseCaseImpl(scope.get<AppCheckTokenProvider>(), scope.get<OrderApi>(), scope.get<AppCheckStore>())

fun provideLocalStore(scope: Scope, params: ParametersHolder) =
    UpdateOrderAddressUseCase(scope.get<Crypto>(), scope.get<OrderApi>(), scope.get<OrderFormSource>(), scope.get<AppCheckStore>())

fun provideSyncService(scope: Scope, params: ParametersHolder) = SyncService(scope.get<Crypto>(), scope.get<OrderApi>(), scope.get<AppCheckStore>())

/**
 * Has no dependencies: each run creates a new AppCheckStore.
 */
fun provideBasePolicy(scope: Scope, params: ParametersHolder) = AppCheckStore()
