package com.evdarex.diy.feature.account.tab.presentation.screen.landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.completeprofile.ComposeScreenLambda

/**
 * The account tab: ComposeScreenLambda's kind 14 for this fragment, which reads the state and
 * hands on the events through the fragment's view models.
 */
@Composable
fun AccountLandingViewFragment.AccountNavigationScreen(
    @Suppress("UNUSED_PARAMETER") state: Any?,
    @Suppress("UNUSED_PARAMETER") onEvent: (Any) -> Unit,
) = ComposeScreenLambda(14, this).invoke(currentComposer, 0)
