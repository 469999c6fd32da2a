package com.evdarex.diy.account.manager.presentation.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ComposeView
import app.colordetail.ScreenLambda2

/**
 * The link-profile screen the fragment calls, which no file declares: the fragment's content as its
 * compiled form draws it (app/colordetail/ScreenLambda2.kt kind 7), with [error] as its dialog and
 * [onActionDispatch] (LinkProfileAction 0) as the dialog's dismissal.
 */
@Composable
fun LinkProfileFragment.LinkProfileScreen(error: State<Any?>, onActionDispatch: () -> Any?) {
    val dialogFlow = remember(error) { snapshotFlow { error.value } }
    ScreenLambda2(this, dialogFlow, requireView() as ComposeView, onActionDispatch, 7).invoke(currentComposer, 0)
}
