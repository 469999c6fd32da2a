package com.evdarex.diy.service.order.data

import orderapi.OrderApi
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import app.config.AppCheckTokenProvider
import appcheck.AppCheckClient
import auth.AuthLogger

val dataModule: Module = module {
    // A single instance, so Retrofit creates the OrderApi proxy only once.
    single<OrderApi> { resolveOrderDataSource(this, it) }
    // The App Check token every order call that needs one carries (App Check is a stand-in here).
    single { AppCheckTokenProvider(AppCheckClient(), AuthLogger()) }
}

private fun resolveOrderDataSource(
    scope: Scope,
    parameters: ParametersHolder,
): OrderApi {
    // Resolution throws if no Retrofit is bound.
    return scope.get<Retrofit>().create(OrderApi::class.java)
}
