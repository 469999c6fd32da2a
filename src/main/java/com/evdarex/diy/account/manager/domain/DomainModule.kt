/*
 * Registers the account domain bindings in a Koin module. Each interface is mapped to a private
 * Scope builder below, and each builder pulls its own dependencies by class from the container.
 * The analytics logger is a single, so every SyncRequest built by the factory shares one instance.
 * The other bindings build a new object per request. Providers such as GigyaProvider and
 * FirebaseAnalytics must be declared in a module loaded with this one, or resolution fails when
 * the type is first asked for.
 */
package com.evdarex.diy.account.manager.domain

import accountlogic.AccountUseCase
import app.auth.LoginStatusChecker
import app.analytics.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.evdarex.diy.service.authentication.data.GigyaProvider
import com.evdarex.diy.service.authentication.domain.AuthDataSourceMarker
import com.evdarex.diy.service.authentication.domain.AuthStatusMarker
import app.credentials.AccountService
import app.featureflags.AppStateStore
import auth.AuthManager as LoginResultHandler
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import app.session3.DraftStore
import lu.AuthAnalytics as SyncRequest
import app.dalroren.AnalyticsTracker as UserProfileStore

/**
 * Nothing here is built until something requests the type.
 */
val domainModule = module {
    // Provides the account service
    factory<AccountService> { accountManager() }
    
    // Provides the analytics logger
    single<AnalyticsLogger> { analyticsTracker() }
    
    // Provides the profile sync request
    factory<SyncRequest> { profileSyncManager() }

    // The argument is resolved by the constructor's parameter type, so that type needs its own
    // binding.
    factory { AccountUseCase(get()) }
}

// Builds the AccountService
private fun Scope.accountManager(): AccountService =
    LoginStatusChecker(get(GigyaProvider::class), get(AuthStatusMarker::class), get(AppStateStore::class))

// Builds the AnalyticsLogger
private fun Scope.analyticsTracker(): AnalyticsLogger =
    AnalyticsLogger(get(FirebaseAnalytics::class))

// Builds the profile sync request, running on the "Background" qualified instance
private fun Scope.profileSyncManager(): SyncRequest =
    LoginResultHandler(
        get(AnalyticsLogger::class),
        get(AuthStatusMarker::class),
        get(UserProfileStore::class),
        get(DraftStore::class),
        get(AuthDataSourceMarker::class),
        get(k50.y_2::class, named("Background"))
    )
