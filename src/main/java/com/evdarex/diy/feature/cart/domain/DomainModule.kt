/*
 * Wires the cart, shipping, checkout and colour-sample dependencies into Koin. Most bindings go
 * through the Scope extension builders below, which fill every constructor argument with get(), so
 * each depends only on other definitions in the running graph. The parameters the builders receive
 * are not read. Single definitions share one instance per Koin application, factory ones build a
 * new object on each injection, and one singleton is built eagerly at startup.
 */
package com.evdarex.diy.feature.cart.domain

import app.account2.AuthWrapper
import account.CartSummaryRepository
import account.CartSummarySource
import app.account2.EditorSource
import app.account2.InteractionType
import app.account2.OrderSubmitter
import app.payment.model.ProductRepository
import app.account2.ShippingDetailsLoader
import account.ShippingDetailsSource
import app.account2.ShippingDetailsStore
import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evdarex.diy.feature.cart.localeUpdates.LocaleBroadcastReceiver
import com.evdarex.diy.service.authentication.domain.AuthRequestMarker
import navigation.CountryFetcher
import org.koin.core.module.dsl.singleOf
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import palette.CheckoutErrorMapper
import palette.ColorGroupLoader
import palette.ColorGroupSource
import palette.ColorRemoteSource
import palette.ColorSampleLoader
import palette.ColorSampleSaver
import palette.NetworkMonitor
import palette.OrderServiceSource
import palette.OrderSource
import palette.ValidationMapper
import serialization.SerializedCartSource
import app.cart.serialization.WrappedSourceHolder
import app.user.session.ReportRepository
import app.cart.serialization.PromoCartRepository
import app.featureflags.PromoPricing
import app.util.SessionRequestRunner
import app.util.ResultFetcherWrapper
import app.checkout.CheckoutStateMachine
import palette.CartSource
import share.ShareHandler
import app.util.GalleryViewModel

val domainModule = module {
    // singleOf takes the constructor reference and resolves each of its parameters through get().
    singleOf(::ColorSampleLoader)
    singleOf(::NetworkMonitor)
    // Uses the same builder as the CartSource binding below; since both are factories, each
    // injection gets its own ColorSampleSaver.
    factory<ReportRepository> { createDiscountRepository(it) }
    single<EditorSource> { createRegionSource(it) }
    single { createLocaleReceiver(it) }
    // Resolves a Context from the graph and binds the process-wide LocalBroadcastManager for it.
    single { createSharedPreferenceManager(it) }
    singleOf(::ShareHandler)
    // Instantiated eagerly when the Koin application starts
    single(createdAtStart = true) { createCartPreferences(it) }
    single<CartSummarySource> { createCartSummaryRepository(it) }
    single<ShippingDetailsSource> { createCartSyncUseCase(it) }
    factory<GalleryViewModel> { createCartSession(it) }
    factory<ColorGroupSource> { createCartItemUseCase(it) }
    factory<OrderSource> { createPriceFormatter(it) }
    factory<SerializedCartSource> { createCartStore(it) }
    factory<AuthRequestMarker> { createCheckoutGateway(it) }
    // Single instance; its four constructor arguments are resolved the first time it is requested.
    single { createPaymentErrorPresentationMapper() }
    // PromoViewModel's promo runner (on the cart's items), the cart as the promo sees it, and its flag.
    factory { SessionRequestRunner(get()) }
    single { PromoCartRepository() }
    single { PromoPricing(get()) }
    // The checkout's shipping step: the stored address sent to the order, and its validation mapper.
    factory<InteractionType> { OrderSubmitter(get(), get()) }
    factory { ValidationMapper() }
    // The contact step's view model is handed the order's products.
    factory { ProductRepository() }
    // The cart view model's cart (its items as they change), its rows' saver and its way into checkout.
    factory { ResultFetcherWrapper(get()) }
    factory<CartSource> { createDiscountRepository(it) }
    // A factory, so each holder gets its own state machine and no checkout state is shared between
    // them.
    factory { CheckoutStateMachine() }
    // The cart view model is handed the shipping-details loader itself.
    single { get<ShippingDetailsSource>() as ShippingDetailsLoader }
}

internal fun Scope.createCartSummaryRepository(
    params: ParametersHolder
) = CartSummaryRepository(get(), get())

internal fun Scope.createCartStore(
    params: ParametersHolder
) = WrappedSourceHolder(get())

/**
 * Resolves the definition named dataStoreFactory and passes "currentCountry" as its first
 * parameter. Because this backs the eager singleton, a missing or failing definition surfaces when
 * Koin starts, not on first use.
 */
internal fun Scope.createCartPreferences(
    params: ParametersHolder
) = CountryFetcher(get(named("dataStoreFactory"), ::currentCountryParameters), get())

/**
 * Passed as a parameters lambda, so the holder is built only when Koin resolves the named
 * definition.
 */
private fun currentCountryParameters(): ParametersHolder = parametersOf("currentCountry")

internal fun Scope.createLocaleReceiver(
    params: ParametersHolder
) = LocaleBroadcastReceiver()

internal fun Scope.createCartItemUseCase(
    params: ParametersHolder
) = ColorGroupLoader(get(), get())

internal fun Scope.createRegionSource(
    params: ParametersHolder
) = ShippingDetailsStore(get())

internal fun Scope.createCartSyncUseCase(
    params: ParametersHolder
) = ShippingDetailsLoader(get(), get(), get())

internal fun Scope.createSharedPreferenceManager(
    params: ParametersHolder
) = LocalBroadcastManager.getInstance(get<Context>())

internal fun Scope.createPriceFormatter(
    params: ParametersHolder
) = OrderServiceSource(get())

internal fun Scope.createDiscountRepository(
    params: ParametersHolder
) = ColorSampleSaver(get(), get())

internal fun Scope.createCheckoutGateway(
    params: ParametersHolder
) = AuthWrapper(get())

internal fun Scope.createCartSession(
    params: ParametersHolder
) = ColorRemoteSource(get(), get())

/**
 * Unlike the other builders it takes no parameters, which matches its call in the module, where no
 * argument is passed.
 */
internal fun Scope.createPaymentErrorPresentationMapper(): CheckoutErrorMapper {
    return CheckoutErrorMapper(get(), get(), get(), get())
}
