/*
 * Registers the auth feature's domain objects with Koin so that other code can ask for a type and
 * receive a built implementation. Each entry maps a requested type to a constructor. Every
 * argument comes from get(), which Koin resolves by parameter type when the entry is first
 * requested, so entries may depend on each other or on other loaded modules in any order. A
 * factory entry builds a fresh object for each request, and a single entry builds one object that
 * is reused for the life of the container.
 */
package com.evdarex.diy.service.authentication.domain

import app.session3.CreateCommerceProfileUseCase
import app.session3.DraftStore
import app.session3.LtpaLogin
import app.session3.LtpaLoginUseCase
import app.session3.PrireVanAccess
import app.session3.ScopedWorker
import org.koin.core.module.Module
import org.koin.dsl.module
import prirevan.account.CommerceProfileCreator

/** Domain-layer bean registrations for the auth feature. */
val domainModule: Module = module {
    // Callers must ask for SessionTokenMarker, because the entry is keyed by that type, so a
    // request for GigyaRegistrationRepository itself finds nothing here.
    factory<SessionTokenMarker> {
        GigyaRegistrationRepository(
            get(),
            get()
        )
    }

    factory<GigyaAuthenticator> {
        GigyaAuthenticator(
            get(),
            get(),
            get()
        )
    }

    factory<QaToastReporter> {
        QaToastReporter(
            get(),
            get(),
            get(),
            get()
        )
    }

    factory<AuthErrorReporter> {
        AuthErrorReporter(
            get()
        )
    }

    factory<AuthDependencies> {
        AuthDependencies(
            get(),
            get(),
            get()
        )
    }

    factory<SessionState> {
        AuthenticateUser(
            get(),
            get()
        )
    }

    // This factory resolves all nine arguments on each request, and a missing definition for any
    // of them makes the request throw.
    factory<AuthStepDispatcher> {
        SignOutUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory<AuthStatusMarker> {
        FetchUser(
            get(),
            get(),
            get()
        )
    }

    factory<AuthResultMarker2> {
        ProfileSyncRepository(
            get(),
            get(),
            get()
        )
    }

    factory<AuthStateMarker> {
        LoginIdAvailabilityChecker(
            get()
        )
    }

    factory<AuthResultMarker> {
        SendVerificationEmailUseCase(
            get(),
            get()
        )
    }

    factory<AuthMarker> {
        AuthRemoteRepository(
            get(),
            get()
        )
    }

    factory<AuthEvent> {
        DebugAccountDeleter(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory<AuthConfigMarker> {
        PasswordRecoveryRepository(
            get()
        )
    }

    // Built once, on the first request; whatever get() supplies here, including factory-made
    // objects, then stays fixed inside this one instance.
    single<GigyaAccountLinker> {
        GigyaAccountLinker(
            get(),
            get()
        )
    }

    factory<AuthErrorMarker> {
        ChangePasswordUseCase(
            get(),
            get(),
            get()
        )
    }

    // Keyed by AuthEvent2, so it does not clash with the AuthEvent factory above.
    single<AuthEvent2> {
        ChangeGigyaEmail(
            get(),
            get(),
            get()
        )
    }

    factory<AuthDataSourceMarker> {
        SessionDataSource(
            get()
        )
    }

    factory<ScopedWorker> {
        CommerceProfileRegistrar(get(), get())
    }

    factory<LtpaLogin> {
        LtpaLoginUseCase(get(), get())
    }

    single<CommerceProfileCreator> {
        CreateCommerceProfileUseCase(
            get(),
            get(),
            get(),
            get()
        )
    }

    // Builds a new PrireVanAccess per request, but every one shares the single
    // CommerceProfileCreator.
    factory<DraftStore> {
        PrireVanAccess(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory<AuthTokenMarker> {
        LoadAuthenticatedUserUseCase(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
