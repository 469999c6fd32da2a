package com.evdarex.diy.account.manager.presentation.register

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.completeprofile.ComposeScreenLambda

/** The social sign-up step's screen: ComposeScreenLambda's kind 28 for this fragment. */
@Composable
fun RegisterSocialAccountFragment.CreateSocialAccountScreen() = ComposeScreenLambda(28, this).invoke(currentComposer, 0)
