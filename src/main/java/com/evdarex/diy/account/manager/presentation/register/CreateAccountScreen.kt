package com.evdarex.diy.account.manager.presentation.register

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import app.completeprofile.ComposeScreenLambda

/**
 * Creating an account for the email the email step found no account for, which the fragment calls and
 * no file declared: ComposeScreenLambda's kind 27 for the fragment (the password, twice, then Continue).
 */
@Composable
fun CreateAccountScreen() = ComposeScreenLambda(27, LocalView.current.findFragment<CreateAccountFragment>()).invoke(currentComposer, 0)
