package com.evdarex.diy.account.manager.presentation.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.completeprofile.ComposeScreenLambda
import profile.ProfileViewModel

/** The edit-profile screen over [viewModel] (the fragment's own): ComposeScreenLambda's kind 15. */
@Composable
fun EditProfileDetailsFragment.EditProfileDetailsScreen(@Suppress("UNUSED_PARAMETER") viewModel: ProfileViewModel) =
    ComposeScreenLambda(15, this).invoke(currentComposer, 0)
