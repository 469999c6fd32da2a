/*
 * Wires the authentication data layer into Koin. Each factory gives a new instance on every
 * lookup, each single gives one shared instance, and get() fills constructor arguments from other
 * definitions.
 */
package com.evdarex.diy.service.authentication.data

import android.app.Application
import android.content.Context
import com.gigya.android.sdk.account.GigyaAccountConfig
import ia0.n0_2
import org.koin.dsl.module
import signin.SignInHelper

val dataModule = module {

    factory { SessionPlaceholder() }

    // Each ValueHolder gets its own fresh SessionPlaceholder, because both are declared as
    // factories.
    factory { ValueHolder(get<SessionPlaceholder>()) }

    single<SessionDelayable> { JwtProvider(get(), ResolveLoginContinuation()) }

    single<Marker> { MarkerImpl() }

    single<GigyaProvider> { GigyaProvider(get<Application>(), get(), get(), get()) }

    factory<SignInHelper> { SignInHelper(get<Context>()) }

    factory<GigyaAccountConfig> { GigyaAccountConfig() }

    // The LTPA API implementation is created by the injected client.
    single<LtpaApi> { get<n0_2>().b(LtpaApi::class.java) }
}
