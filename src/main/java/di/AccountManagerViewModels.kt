package di

import app.notifications.NotificationsViewModel
import org.koin.dsl.module

/**
 * The notification settings' view model (NotificationsFragment, the account tab's Notifications row),
 * registered as the account manager's presentation module (account/manager/presentation/
 * PresentationModule.kt) registers it, with both constructor arguments; that module also names the
 * profile, registration and account security view models, which are not in the build yet, and the
 * login view models, whose app.auth.LoginResultHandler and app.credentials.ApiResultHandler no module
 * in the build provides.
 */
val accountManagerViewModelsModule = module {
    factory { NotificationsViewModel(get(), get()) }
}
