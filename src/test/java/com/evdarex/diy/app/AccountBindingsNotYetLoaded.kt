package com.evdarex.diy.app

import com.evdarex.diy.service.authentication.domain.AuthDataSourceMarker
import com.evdarex.diy.service.authentication.domain.AuthStatusMarker
import org.koin.dsl.module
import java.lang.reflect.Proxy

/**
 * Temporary, until part "account" loads its auth domain module: onboarding's view model takes these
 * two auth roles without calling them, so the tests hand it empty ones.
 */
val accountBindingsNotYetLoaded = module {
    factory<AuthDataSourceMarker> { object : AuthDataSourceMarker {} }
    factory<AuthStatusMarker> {
        Proxy.newProxyInstance(AuthStatusMarker::class.java.classLoader, arrayOf(AuthStatusMarker::class.java)) { _, _, _ ->
            throw UnsupportedOperationException("account's auth domain is not loaded yet")
        } as AuthStatusMarker
    }
}
