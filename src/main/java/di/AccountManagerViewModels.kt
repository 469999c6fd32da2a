package di

import app.account3.WelcomeMessageBuilder
import app.analytics.ScreenViewReporter
import app.auth.LoginResultHandler
import app.credentials.ApiResultHandler
import app.credentials.CredentialRepository
import app.notifications.NotificationsViewModel
import login.LoginViewModel
import login.LoginViewModel2
import login.PasswordEntryViewModel
import org.koin.dsl.module

/**
 * The account manager's view models whose classes are in the build, registered as its presentation
 * module (account/manager/presentation/PresentationModule.kt) registers them, with each constructor's
 * arguments; that module stays out while it names the profile, registration and account security view
 * models, which are not in the build yet (its domain module is loaded by appModules). The login view
 * models' after-sign-in work (LoginResultHandler) has no registration of its own, and the password
 * step saves the password through the app module's CredentialRepository, which that module registers
 * under its class alone, and reports its screen view through the screen view reporter and its errors
 * through the app's event tracker.
 */
val accountManagerViewModelsModule = module {
    factory<analytics.ResourceProvider> { get<ScreenViewReporter>() }
    factory<analytics.AnalyticsProvider> { tracking.AnalyticsHolder(get()) }
    factory<ApiResultHandler> { get<CredentialRepository>() }
    factory { LoginResultHandler(get(), get(), get(), get(), get()) }
    factory { PasswordEntryViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { LoginViewModel(get(), get(), get(), get(), get(), get()) }
    factory { LoginViewModel2(get(), get(), get(), get()) }
    factory { WelcomeMessageBuilder(get(), get(), get(), get(), get()) }
    factory { NotificationsViewModel(get(), get()) }
}
