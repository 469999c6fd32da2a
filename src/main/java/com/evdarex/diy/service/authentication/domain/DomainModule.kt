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
    factory<SessionTokenMarker> {
        GigyaRegistrationRepository(
            provider = get(),
            signInApi = get()
        )
    }

    factory<GigyaAuthenticator> {
        GigyaAuthenticator(
            gigyaProvider = get(),
            signInApi = get(),
            qaToastReporter = get()
        )
    }

    factory<QaToastReporter> {
        QaToastReporter(
            listenerHolder = get(),
            authDependencies = get(),
            context = get(),
            featureFlags = get()
        )
    }

    factory<AuthErrorReporter> {
        AuthErrorReporter(
            errorReporter = get()
        )
    }

    factory<AuthDependencies> {
        AuthDependencies(
            availability = get(),
            callbacks = get(),
            errorReporter = get()
        )
    }

    // Registered only as SessionState, so asking Koin for AuthenticateUser directly will not
    // resolve.
    factory<SessionState> {
        AuthenticateUser(
            authenticator = get(),
            gigyaRepository = get()
        )
    }

    factory<AuthStepDispatcher> {
        SignOutUseCase(
            gigyaProvider = get(),
            signInApi = get(),
            listenerHolder = get(),
            chapterRepository = get(),
            commerceProfileCache = get(),
            vineAuth = get(),
            colorRepository = get(),
            colorSyncScheduler = get(),
            sessionPlaceholder = get()
        )
    }

    factory<AuthStatusMarker> {
        UserProfileRepository(
            provider = get(),
            chapterRepository = get(),
            errorReporter = get()
        )
    }

    factory<AuthResultMarker2> {
        ProfileSyncRepository(
            gigyaProvider = get(),
            chapterRepository = get(),
            errorReporter = get()
        )
    }

    factory<AuthStateMarker> {
        LoginIdAvailabilityChecker(
            gigyaProvider = get()
        )
    }

    factory<AuthResultMarker> {
        SendVerificationEmailUseCase(
            gigyaRepository = get(),
            gigyaProvider = get()
        )
    }

    factory<AuthMarker> {
        AuthRemoteRepository(
            gigyaProvider = get(),
            errorReporter = get()
        )
    }

    factory<AuthEvent> {
        DebugAccountDeleter(
            gigyaProvider = get(),
            gigyaRepository = get(),
            sessionPlaceholder = get(),
            authStepDispatcher = get(),
            debugDependencies = get()
        )
    }

    factory<AuthConfigMarker> {
        PasswordRecoveryRepository(
            gigyaProvider = get()
        )
    }

    // A single is created on first request and shared afterwards. Because it is a single, it keeps
    // the first GigyaAuthenticator and gigya repository it resolves for as long as the container
    // lives.
    single<GigyaAccountLinker> {
        GigyaAccountLinker(
            authenticator = get(),
            gigyaRepository = get()
        )
    }

    factory<AuthErrorMarker> {
        ChangePasswordUseCase(
            provider = get(),
            gigyaRepository = get(),
            errorReporter = get()
        )
    }

    // Each positional get() takes its type from the constructor parameter in that position.
    single<AuthEvent2> {
        ChangeGigyaEmail(
            get(),
            get(),
            get()
        )
    }

    factory<AuthDataSourceMarker> {
        SessionDataSource(
            chapterRepository = get()
        )
    }

    factory<ScopedWorker> {
        CommerceProfileRegistrar(signIn = get(), profileHandler = get())
    }

    factory<LtpaLogin> {
        LtpaLoginUseCase(ltpaApi = get(), chapterRepository = get())
    }

    // Shared single, so the LtpaLogin it receives (a factory binding) is resolved once and reused
    // by every caller.
    single<CommerceProfileCreator> {
        CreateCommerceProfileUseCase(
            userMapper = get(),
            tokenProvider = get(),
            chapterRepository = get(),
            ltpaLogin = get()
        )
    }

    // Builds a new PrireVanAccess per request, but every one shares the single
    // CommerceProfileCreator.
    factory<DraftStore> {
        PrireVanAccess(
            commerceProfileCache = get(),
            commerceTokenSource = get(),
            gigyaRepository = get(),
            tokenProvider = get(),
            ltpaLogin = get(),
            chapterRepository = get(),
            profileCreator = get()
        )
    }

    factory<AuthTokenMarker> {
        LoadAuthenticatedUserUseCase(
            appStateStore = get(),
            gigyaRepository = get(),
            chapterRepository = get(),
            profileCreator = get(),
            authStepDispatcher = get()
        )
    }
}
