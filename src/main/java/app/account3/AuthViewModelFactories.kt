/*
 * Builds one object per call according to the integer kind fixed at construction. invoke casts its
 * two arguments, requests each dependency by class from the first through scoped.a(null, null,
 * Type::class), casts the results and passes them to the constructor of the selected type.
 * Branches 0 to 14 each build one fixed type, and every other kind value, negative or above 14,
 * falls through to else. The import aliases carry names that differ from the imported classes, so
 * the comments below name the class each branch actually constructs. The class keeps no state
 * between calls besides kind.
 */
package app.account3

import app.credentials.ApiResultHandler as AccountInfoRepository
import account.security.ChangeEmailViewModel as AuthStatusViewModel
import account.security.VerifyEmailChangeViewModel as IntercomViewModel
import account.security.DeleteAccountViewModel as AuthStepViewModel
import analytics.AnalyticsProvider as FeatureFlagUtils
import app.notifications.NotificationsViewModel as AnalyticsViewModel
import android.app.Application
import app.featureflags.VisualizerDependencies as AppConfigStore
import app.featureflags.VisualizerCallbacks as GetAppConfigUseCase
import repository.AddressRepository as AppConfigRepository
import app.analytics.ScreenViewReporter as PreferencesStore
import app.nav.deeplink.DeepLinkNavigator as AuthConfig
import app.completeprofile.CompleteProfileViewModel as AuthFlowViewModel
import app.completeprofile.VerifyEmailViewModel as AuthResultViewModel
import app.forminput.LocaleInputModels as FirmwareRepository
import app.airship.PlaceholderMarker as AuthInitializer
import android.content.Context as AuthTokenRepository
import vouchers.VoucherRepository as AnalyticsTracker
import app.session3.ScopedWorker as UpdateCartAppSettingsUseCase
import com.evdarex.diy.service.authentication.domain.AuthStateMarker
import com.evdarex.diy.service.authentication.domain.AuthResultMarker
import com.evdarex.diy.service.authentication.domain.AuthResultMarker2
import com.evdarex.diy.service.authentication.domain.AuthStatusMarker
import com.evdarex.diy.service.authentication.domain.AuthConfigMarker
import com.evdarex.diy.service.authentication.domain.SessionTokenMarker
import com.evdarex.diy.service.authentication.domain.GigyaAccountLinker
import com.evdarex.diy.service.authentication.domain.AuthStepDispatcher
import com.evdarex.diy.service.authentication.domain.SessionState
import com.evdarex.diy.service.authentication.domain.AuthEvent2
import com.evdarex.diy.service.authentication.domain.AuthMarker
import app.config2.ErrorCatalog as ConfigCache
import app.version.FeatureFlags as LocalDataSource
import app.ui.selection.MultiStateHolder as IntercomTracker
import profile.ProfileViewModel as AccountStatusViewModel
import app.auth.LoginResultHandler as SearchHistoryUseCase
import login.LoginViewModel as AppConfigViewModel
import login.PasswordViewModel as AuthConfigViewModel
import login.LoginViewModel2 as AuthStateViewModel
import login.PasswordEntryViewModel as ScreenKt
import chapters.ChapterRepository as SettingsRepository
import app.ui.util3.ApiEnvironment as UserDataRepository
import app.experience.AuthProvider as UserCartRepository
import app.account.NewAccountPasswordViewModel as AuthMarkerViewModel
import profile.EditProfileDetailsViewModel as AccountSettingsViewModel
import ea0.a

/**
 * Koin definitions of the authentication module; [kind] selects which view model or service is built
 * from the scope passed in.
 */
class AuthViewModelFactories(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Every call constructs a new object and returns it as Any?, so the caller must know which
     * type the current kind yields. At the start of every branch, both casts throw
     * ClassCastException if prototype is not an ea0.a_2 or parameters is not a ba0.a_2. This
     * happens before any dependency is requested.
     */
    override fun invoke(
        prototype: Any?,
        parameters: Any?,
    ): Any? {
        // kind is read on every call, so one instance always builds the same type. For example,
        // kind 3 yields app.notifications.NotificationsViewModel, and kind 15 or -1 reaches else
        // and yields app.featureflags.VisualizerDependencies.
        return when (kind) {
            0 -> {
                // Most branches follow the same shape: request all dependencies first, then cast
                // them, often in reverse order, then construct. A wrong type from the scope
                // therefore throws only after every request in that branch has already run.
                val scoped = prototype as ea0.a_2
                parameters as ba0.a_2
                val authStatusMarker = scoped.a(null, null, AuthStatusMarker::class)
                val userDataRepository = scoped.a(null, null, UserDataRepository::class)
                val authEvent = scoped.a(null, null, AuthEvent2::class)
                val authConfig = scoped.a(null, null, AuthConfig::class)
                val authStateMarker = scoped.a(null, null, AuthStateMarker::class)
                val preferencesStore = scoped.a(null, null, PreferencesStore::class) as PreferencesStore
                val authStateMarker1 = authStateMarker as AuthStateMarker
                val authConfig1 = authConfig as AuthConfig
                val authEvent1 = authEvent as AuthEvent2
                val userDataRepository1 = userDataRepository as UserDataRepository
                val authStatusMarker1 = authStatusMarker as AuthStatusMarker
                // Constructs account.security.ChangeEmailViewModel, imported as
                // AuthStatusViewModel. It takes six dependencies, the last being
                // app.analytics.ScreenViewReporter, which every file alias here calls
                // PreferencesStore.
                AuthStatusViewModel(authStatusMarker1, userDataRepository1, authEvent1, authConfig1, authStateMarker1, preferencesStore)
            }

            1 -> {
                val scoped = prototype as ea0.a_2
                parameters as ba0.a_2
                val userDataRepository = scoped.a(null, null, UserDataRepository::class)
                val authEvent = scoped.a(null, null, AuthEvent2::class)
                val authConfig = scoped.a(null, null, AuthConfig::class)
                // IntercomTracker is the alias of app.ui.selection.MultiStateHolder.
                val intercomTracker = scoped.a(null, null, IntercomTracker::class)
                val preferencesStore = scoped.a(null, null, PreferencesStore::class) as PreferencesStore
                val intercomTracker1 = intercomTracker as IntercomTracker
                val authConfig1 = authConfig as AuthConfig
                val authEvent1 = authEvent as AuthEvent2
                val userDataRepository1 = userDataRepository as UserDataRepository
                // Constructs account.security.VerifyEmailChangeViewModel. It uses the same
                // UserDataRepository, AuthEvent2, AuthConfig and PreferencesStore requests as
                // branch 0, plus MultiStateHolder, but no AuthStatusMarker or AuthStateMarker.
                IntercomViewModel(userDataRepository1, authEvent1, authConfig1, intercomTracker1, preferencesStore)
            }

            2 -> {
                val scoped = prototype as ea0.a_2
                parameters as ba0.a_2
                val authStepDispatcher = scoped.a(null, null, AuthStepDispatcher::class)
                val authConfig = scoped.a(null, null, AuthConfig::class)
                // AuthTokenRepository is the alias of android.content.Context, so this asks the
                // scope for a Context; branch 10 does the same.
                val authTokenRepository = scoped.a(null, null, AuthTokenRepository::class)
                val preferencesStore = scoped.a(null, null, PreferencesStore::class) as PreferencesStore
                val authTokenRepository1 = authTokenRepository as AuthTokenRepository
                val authConfig1 = authConfig as AuthConfig
                val authStepDispatcher1 = authStepDispatcher as AuthStepDispatcher
                // Constructs account.security.DeleteAccountViewModel from AuthStepDispatcher, the
                // DeepLinkNavigator aliased as AuthConfig, the Context and ScreenViewReporter.
                AuthStepViewModel(authStepDispatcher1, authConfig1, authTokenRepository1, preferencesStore)
            }

            3 -> {
                val scoped = prototype as ea0.a_2
                parameters as ba0.a_2
                val analyticsTracker = scoped.a(null, null, AnalyticsTracker::class)
                val preferencesStore = scoped.a(null, null, PreferencesStore::class) as PreferencesStore
                val analyticsTracker1 = analyticsTracker as AnalyticsTracker
                // Constructs app.notifications.NotificationsViewModel from
                // vouchers.VoucherRepository, aliased AnalyticsTracker, and ScreenViewReporter.
                // With two dependencies, it is one of the smallest branches.
                AnalyticsViewModel(analyticsTracker1, preferencesStore)
            }

            4 -> {
                val scoped = prototype as ea0.a_2
                parameters as ba0.a_2
                val authStateMarker = scoped.a(null, null, AuthStateMarker::class)
                val authConfig = scoped.a(null, null, AuthConfig::class)
                // AccountInfoRepository is the alias of app.credentials.ApiResultHandler; branch 5
                // requests it too.
                val accountInfoRepository = scoped.a(null, null, AccountInfoRepository::class)
                val preferencesStore = scoped.a(null, null, PreferencesStore::class) as PreferencesStore
                val accountInfoRepository1 = accountInfoRepository as AccountInfoRepository
                val authConfig1 = authConfig as AuthConfig
                val authStateMarker1 = authStateMarker as AuthStateMarker
                // Constructs login.LoginViewModel2, imported as AuthStateViewModel, from four
                // dependencies.
                AuthStateViewModel(authStateMarker1, authConfig1, accountInfoRepository1, preferencesStore)
            }

            5 -> {
                val scoped = prototype as ea0.a_2
                parameters as ba0.a_2
                val sessionState = scoped.a(null, null, SessionState::class)
                val authStepDispatcher = scoped.a(null, null, AuthStepDispatcher::class)
                val userDataRepository = scoped.a(null, null, UserDataRepository::class)
                val authConfig = scoped.a(null, null, AuthConfig::class)
                val accountInfoRepository = scoped.a(null, null, AccountInfoRepository::class)
                val preferencesStore = scoped.a(null, null, PreferencesStore::class)
                val sessionTokenMarker = scoped.a(null, null, SessionTokenMarker::class)
                val gigyaAccountLinker = scoped.a(null, null, GigyaAccountLinker::class)
                val authStatusMarker = scoped.a(null, null, AuthStatusMarker::class)
                val searchHistoryUseCase = scoped.a(null, null, SearchHistoryUseCase::class)
                // FeatureFlagUtils is the alias of analytics.AnalyticsProvider. It is the only
                // dependency in this branch cast at the point of request, and it is passed as the
                // last constructor argument.
                val featureFlagUtils = scoped.a(null, null, FeatureFlagUtils::class) as FeatureFlagUtils
                val searchHistoryUseCase1 = searchHistoryUseCase as SearchHistoryUseCase
                val authStatusMarker1 = authStatusMarker as AuthStatusMarker
                val gigyaAccountLinker1 = gigyaAccountLinker as GigyaAccountLinker
                val sessionTokenMarker1 = sessionTokenMarker as SessionTokenMarker
                val preferencesStore1 = preferencesStore as PreferencesStore
                val accountInfoRepository1 = accountInfoRepository as AccountInfoRepository
                val authConfig1 = authConfig as AuthConfig
                val userDataRepository1 = userDataRepository as UserDataRepository
                val authStepDispatcher1 = authStepDispatcher as AuthStepDispatcher
                val sessionState1 = sessionState as SessionState

                // Constructs login.PasswordEntryViewModel, imported as ScreenKt. Its eleven
                // arguments make it the largest branch. The arguments are passed in the order they
                // were requested, not the reverse order of the casts above.
                ScreenKt(
                    sessionState1, authStepDispatcher1, userDataRepository1, authConfig1, accountInfoRepository1, preferencesStore1, sessionTokenMarker1, gigyaAccountLinker1, authStatusMarker1, searchHistoryUseCase1, featureFlagUtils
                )
            }

            6 -> {
                val scoped = prototype as ea0.a_2
                parameters as ba0.a_2
                val authConfig = scoped.a(null, null, AuthConfig::class)
                val authStepDispatcher = scoped.a(null, null, AuthStepDispatcher::class)
                // UpdateCartAppSettingsUseCase is the alias of app.session3.ScopedWorker.
                // UserCartRepository and FirmwareRepository below are app.experience.AuthProvider
                // and app.forminput.LocaleInputModels.
                val updateCartAppSettingsUseCase = scoped.a(null, null, UpdateCartAppSettingsUseCase::class)
                val userDataRepository = scoped.a(null, null, UserDataRepository::class)
                val authStatusMarker = scoped.a(null, null, AuthStatusMarker::class)
                val userCartRepository = scoped.a(null, null, UserCartRepository::class)
                val firmwareRepository = scoped.a(null, null, FirmwareRepository::class)
                val preferencesStore = scoped.a(null, null, PreferencesStore::class)
                // SearchHistoryUseCase is the alias of app.auth.LoginResultHandler and is cast at
                // request here. Branches 7 and 11 do the same.
                val searchHistoryUseCase = scoped.a(null, null, SearchHistoryUseCase::class) as SearchHistoryUseCase
                val preferencesStore1 = preferencesStore as PreferencesStore
                val firmwareRepository1 = firmwareRepository as FirmwareRepository
                val userCartRepository1 = userCartRepository as UserCartRepository
                val authStatusMarker1 = authStatusMarker as AuthStatusMarker
                val userDataRepository1 = userDataRepository as UserDataRepository
                val updateCartAppSettingsUseCase1 = updateCartAppSettingsUseCase as UpdateCartAppSettingsUseCase
                val authStepDispatcher1 = authStepDispatcher as AuthStepDispatcher
                val authConfig1 = authConfig as AuthConfig
                // Constructs app.completeprofile.CompleteProfileViewModel from nine dependencies,
                // in the same order in which they were requested.
                AuthFlowViewModel(authConfig1, authStepDispatcher1, updateCartAppSettingsUseCase1, userDataRepository1, authStatusMarker1, userCartRepository1, firmwareRepository1, preferencesStore1, searchHistoryUseCase)
            }

            7 -> {
                val scoped = prototype as ea0.a_2
                parameters as ba0.a_2
                val authConfig = scoped.a(null, null, AuthConfig::class)
                val authStepDispatcher = scoped.a(null, null, AuthStepDispatcher::class)
                val authResultMarker = scoped.a(null, null, AuthResultMarker::class)
                val authStatusMarker = scoped.a(null, null, AuthStatusMarker::class)
                val preferencesStore = scoped.a(null, null, PreferencesStore::class)
                val searchHistoryUseCase = scoped.a(null, null, SearchHistoryUseCase::class) as SearchHistoryUseCase
                val preferencesStore1 = preferencesStore as PreferencesStore
                val authStatusMarker1 = authStatusMarker as AuthStatusMarker
                val authResultMarker1 = authResultMarker as AuthResultMarker
                val authStepDispatcher1 = authStepDispatcher as AuthStepDispatcher
                val authConfig1 = authConfig as AuthConfig
                // Constructs app.completeprofile.VerifyEmailViewModel from six dependencies. It is
                // the only branch that uses AuthResultMarker.
                AuthResultViewModel(authConfig1, authStepDispatcher1, authResultMarker1, authStatusMarker1, preferencesStore1, searchHistoryUseCase)
            }

            8 -> {
                val scoped = prototype as ea0.a_2
                parameters as ba0.a_2
                val authConfig = scoped.a(null, null, AuthConfig::class)
                val authMarker = scoped.a(null, null, AuthMarker::class)
                val preferencesStore = scoped.a(null, null, PreferencesStore::class) as PreferencesStore
                val authMarker1 = authMarker as AuthMarker
                val authConfig1 = authConfig as AuthConfig
                // Constructs app.account.NewAccountPasswordViewModel from AuthConfig, AuthMarker
                // and ScreenViewReporter.
                AuthMarkerViewModel(authConfig1, authMarker1, preferencesStore)
            }

            9 -> {
                val scoped = prototype as ea0.a_2
                parameters as ba0.a_2
                val authStatusMarker = scoped.a(null, null, AuthStatusMarker::class)
                // This branch requests AuthResultMarker2, a separate class from the
                // AuthResultMarker used in branch 7, although both locals are named
                // authResultMarker.
                val authResultMarker = scoped.a(null, null, AuthResultMarker2::class)
                val intercomTracker = scoped.a(null, null, IntercomTracker::class)
                val userDataRepository = scoped.a(null, null, UserDataRepository::class)
                val authConfig = scoped.a(null, null, AuthConfig::class)
                val preferencesStore = scoped.a(null, null, PreferencesStore::class)
                val firmwareRepository = scoped.a(null, null, FirmwareRepository::class)
                val userCartRepository = scoped.a(null, null, UserCartRepository::class) as UserCartRepository
                val firmwareRepository1 = firmwareRepository as FirmwareRepository
                val preferencesStore1 = preferencesStore as PreferencesStore
                val authConfig1 = authConfig as AuthConfig
                val userDataRepository1 = userDataRepository as UserDataRepository
                val intercomTracker1 = intercomTracker as IntercomTracker
                val authResultMarker1 = authResultMarker as AuthResultMarker2
                val authStatusMarker1 = authStatusMarker as AuthStatusMarker
                // Constructs profile.ProfileViewModel from eight dependencies. UserCartRepository
                // is the one cast at request.
                AccountStatusViewModel(authStatusMarker1, authResultMarker1, intercomTracker1, userDataRepository1, authConfig1, preferencesStore1, firmwareRepository1, userCartRepository)
            }

            10 -> {
                val scoped = prototype as ea0.a_2
                parameters as ba0.a_2
                val authStatusMarker = scoped.a(null, null, AuthStatusMarker::class)
                val preferencesStore = scoped.a(null, null, PreferencesStore::class)
                val appConfigRepository = scoped.a(null, null, AppConfigRepository::class)
                val authConfig = scoped.a(null, null, AuthConfig::class)
                val authTokenRepository = scoped.a(null, null, AuthTokenRepository::class)
                // SettingsRepository and AppConfigRepository are the aliases of
                // chapters.ChapterRepository and repository.AddressRepository.
                val settingsRepository = scoped.a(null, null, SettingsRepository::class) as SettingsRepository
                val authTokenRepository1 = authTokenRepository as AuthTokenRepository
                val authConfig1 = authConfig as AuthConfig
                val appConfigRepository1 = appConfigRepository as AppConfigRepository
                val preferencesStore1 = preferencesStore as PreferencesStore
                val authStatusMarker1 = authStatusMarker as AuthStatusMarker
                // Constructs profile.EditProfileDetailsViewModel from six dependencies, with the
                // Context fifth.
                AccountSettingsViewModel(
                    authStatusMarker1, preferencesStore1, appConfigRepository1, authConfig1, authTokenRepository1, settingsRepository
                )
            }

            11 -> {
                val scoped = prototype as ea0.a_2
                parameters as ba0.a_2
                val authConfig = scoped.a(null, null, AuthConfig::class)
                // GetAppConfigUseCase is the alias of app.featureflags.VisualizerCallbacks.
                val getAppConfigUseCase = scoped.a(null, null, GetAppConfigUseCase::class)
                val sessionState = scoped.a(null, null, SessionState::class)
                val userDataRepository = scoped.a(null, null, UserDataRepository::class)
                val gigyaAccountLinker = scoped.a(null, null, GigyaAccountLinker::class)
                val searchHistoryUseCase = scoped.a(null, null, SearchHistoryUseCase::class) as SearchHistoryUseCase
                val gigyaAccountLinker1 = gigyaAccountLinker as GigyaAccountLinker
                val userDataRepository1 = userDataRepository as UserDataRepository
                val sessionState1 = sessionState as SessionState
                val getAppConfigUseCase1 = getAppConfigUseCase as GetAppConfigUseCase
                val authConfig1 = authConfig as AuthConfig
                // Constructs login.LoginViewModel, imported as AppConfigViewModel, from six
                // dependencies, including SessionState and GigyaAccountLinker as in branch 5.
                AppConfigViewModel(authConfig1, getAppConfigUseCase1, sessionState1, userDataRepository1, gigyaAccountLinker1, searchHistoryUseCase)
            }

            12 -> {
                val scoped = prototype as ea0.a_2
                parameters as ba0.a_2
                // Constructs login.PasswordViewModel from a single AuthConfigMarker, cast inline.
                AuthConfigViewModel(scoped.a(null, null, AuthConfigMarker::class) as AuthConfigMarker)
            }

            13 -> {
                // No dependency is needed here, yet both casts still run, so arguments of the
                // wrong type throw just as in the other branches.
                prototype as ea0.a_2
                parameters as ba0.a_2
                // app.airship.PlaceholderMarker takes no arguments, and a new instance is created
                // on each call.
                AuthInitializer()
            }

            14 -> {
                val scoped = prototype as ea0.a_2
                parameters as ba0.a_2
                val dataSource = scoped.a(null, null, LocalDataSource::class) as LocalDataSource
                // Constructs app.config2.ErrorCatalog from app.version.FeatureFlags, the class
                // behind the LocalDataSource alias.
                ConfigCache(dataSource)
            }

            else -> {
                // Catch-all branch for every kind outside 0 to 14, including negative values.
                val scoped = prototype as ea0.a_2
                parameters as ba0.a_2
                val app = scoped.a(null, null, Application::class)
                val dataSource = scoped.a(null, null, LocalDataSource::class) as LocalDataSource
                val application = app as Application
                // Constructs app.featureflags.VisualizerDependencies from the Application and the
                // same FeatureFlags type requested in branch 14.
                AppConfigStore(application, dataSource)
            }
        }
    }
}
