/*
 * Declares every account-area view model and helper as a Koin factory, so each injection site gets
 * a fresh instance. Each constructor argument is filled by type from the container.
 * EditProfileDetailsViewModel is the exception: it gets two repositories built directly rather
 * than resolved. AccountEmail is the only binding that calls a suspend function, and it waits on
 * the session's email with runBlocking on whatever thread requests it.
 */
package com.evdarex.diy.account.manager.presentation

import app.account.NewAccountPasswordViewModel
import app.account.RegisterViewModel
import accounthome.AccountSharedViewModel
import app.account3.PerksHeaderViewModel
import app.account3.WelcomeMessageBuilder
import app.completeprofile.CompleteProfileViewModel
import app.completeprofile.ScreenConstants
import app.completeprofile.VerifyEmailViewModel
import login.AccountViewModel
import login.LoginViewModel
import login.LoginViewModel2
import login.PasswordEntryViewModel
import login.PasswordViewModel
import app.notifications.NotificationsViewModel
import org.koin.dsl.module
import profile.EditProfileDetailsViewModel
import profile.LinkProfileViewModel
import profile.ProfileViewModel
import account.security.ChangeEmailViewModel
import account.security.ChangePasswordViewModel
import account.security.DeleteAccountViewModel
import account.security.VerifyEmailChangeViewModel
import com.evdarex.diy.account.manager.presentation.profile.AccountEmail
import com.evdarex.diy.service.authentication.domain.SessionState
import kotlinx.coroutines.runBlocking
import chapters.ChapterRepository
import repository.AddressRepository

/**
 * Each get() is inferred from the matching constructor parameter's type, not its position. Adding
 * a parameter of a new type therefore needs a binding for that type somewhere in the loaded
 * modules.
 */
val presentationModule = module {
    factory { LoginViewModel2(get(), get(), get(), get()) }
    factory { PasswordEntryViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { CompleteProfileViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { VerifyEmailViewModel(get(), get(), get(), get(), get(), get()) }
    factory { NewAccountPasswordViewModel(get(), get(), get()) }
    factory { ProfileViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // Both repositories are constructed anew for each view model and are not shared with other
    // injection sites. Switching them to get() would need bindings for both types.
    factory { EditProfileDetailsViewModel(get(), get(), AddressRepository(), get(), get(), ChapterRepository()) }
    factory { LoginViewModel(get(), get(), get(), get(), get(), get()) }
    factory { PasswordViewModel(get()) }
    factory { LinkProfileViewModel(get(), get(), get(), get(), get()) }
    factory { RegisterViewModel(get(), get(), get(), get(), get(), get()) }
    factory { AccountSharedViewModel(get(), get(), get(), get()) }
    factory { PerksHeaderViewModel(get(), get()) }

    factory { AccountViewModel(get(), get(), get()) }
    factory { ChangePasswordViewModel(get(), get(), get(), get(), get()) }
    factory { ChangeEmailViewModel(get(), get(), get(), get(), get(), get()) }
    factory { VerifyEmailChangeViewModel(get(), get(), get(), get(), get()) }

    // ScreenConstants takes no dependencies but is still a factory, so each request gets a new
    // object.
    factory { ScreenConstants() }
    factory { DeleteAccountViewModel(get(), get(), get(), get()) }
    factory { WelcomeMessageBuilder(get(), get(), get(), get(), get()) }
    factory { NotificationsViewModel(get(), get()) }
    // The signed-in account's email, which the profile shows (ProfileFragment injects it).
    factory { AccountEmail(runBlocking { get<SessionState>().getEmail() }) }
}
