package com.evdarex.diy.account.manager.presentation.notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.completeprofile.ComposeScreenLambda
import app.notifications.NotificationsViewModel

/** The notification settings: ComposeScreenLambda's kind 13 for this fragment, which reads [viewModel] through its delegate. */
@Composable
fun NotificationsFragment.NotificationsScreen(@Suppress("UNUSED_PARAMETER") viewModel: NotificationsViewModel) =
    ComposeScreenLambda(13, this).invoke(currentComposer, 0)
