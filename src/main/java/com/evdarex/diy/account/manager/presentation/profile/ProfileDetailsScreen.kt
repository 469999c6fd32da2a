package com.evdarex.diy.account.manager.presentation.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import app.colordetail.ScreenLambda
import profile.EditProfileDetailsViewModel

/** The signed-in account's email address, which the profile fragment is handed. */
class AccountEmail(val address: String)

/**
 * The profile, which the fragment calls and no file declared: app/colordetail/ScreenLambda.kt kind 11 for
 * the fragment (the person's details and the home's, each card's button opening its edit screen).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun EditProfileDetailsScreen(viewModel: EditProfileDetailsViewModel, email: AccountEmail) {
    val fragment = LocalView.current.findFragment<ProfileFragment>()
    ScreenLambda(11, fragment, fragment.requireView() as ComposeView).invoke(currentComposer, 0)
}
