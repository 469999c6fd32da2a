package com.evdarex.diy.account.manager.presentation.profile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.account.ui.ActionReference
import app.account3.SignInScreensKt
import app.color2.DialogData
import app.color2.itemDetails
import app.completeprofile.ReferenceDispatcher
import app.email.EmailAppOpener
import app.ui.components.ScrollBundle
import com.evdarex.diy.R
import kotlinx.coroutines.flow.StateFlow
import login.EmailVerificationState
import login.PasswordViewModel
import login.showForgotPasswordContent
import profile.LinkProfileComposables
import profile.LinkProfileViewModel
import profile.ProviderLinkState

/**
 * The link-profile screen, which the fragment calls and no file declares (its hand-expanded body is
 * app/colordetail/ScreenLambda2.kt case 7, still out): the title bar, the heading with the provider's
 * subtitle, the email being linked, the password (for the site's own accounts; its input and the resend
 * switch are ReferenceDispatcher cases 24 and 25, as case 7 binds them) and the provider's link
 * button, the forgotten-password section, and [error], the dialog [onActionDispatch] dismisses. Back
 * and close ask first (the view model's exit dialog).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LinkProfileFragment.LinkProfileScreen(error: State<Any?>, onActionDispatch: () -> Any?) {
    val linkFlow = viewModel.uiState as StateFlow<ProviderLinkState>
    // The state the first commit's composables read (LinkProfileComposables takes a MutableState).
    val linkState = remember { mutableStateOf(linkFlow.value) }
    LaunchedEffect(linkFlow) { linkFlow.collect { linkState.value = it } }
    val passwordState by (sessionViewModel.formState as StateFlow<EmailVerificationState>).collectAsState()
    val scrollState = rememberScrollState()
    val titleHeight = remember { mutableIntStateOf(1) }
    val context = LocalContext.current
    BackHandler(onBack = LinkProfileAction(this, 1)::invoke)
    // On each resume, as the link step's resume action does (BranchedLambda case 21, still out): the
    // forgotten-password link goes to the email being linked, and its resend is on.
    com.bumptech.glide.j(Lifecycle.Event.ON_RESUME) {
        sessionViewModel.updateEmail(linkState.value.email)
        sessionViewModel.setSubmitEnabled(true)
    }
    Column {
        SignInScreensKt.TopBarScreen(
            stringResource(R.string.link_profile_screen_title), true, findNavController(), ScrollBundle(scrollState, titleHeight.intValue),
            ActionReference(0, viewModel, LinkProfileViewModel::class.java, "onCloseClicked", "onCloseClicked()V", 0, 5) as () -> Unit,
            null, currentComposer, 48, 32,
        )
        showForgotPasswordContent(
            scrollState, titleHeight, linkState.value, passwordState,
            ReferenceDispatcher(1, viewModel, LinkProfileViewModel::class.java, "onPswdInput", "onPswdInput(Ljava/lang/String;)V", 0, 24) as (String) -> Unit,
            ActionReference(0, viewModel, LinkProfileViewModel::class.java, "linkAccount", "linkAccount()V", 0, 6) as () -> Unit,
            ReferenceDispatcher(1, sessionViewModel, PasswordViewModel::class.java, "updateResendEnabled", "updateResendEnabled(Z)V", 0, 25) as (Boolean) -> Unit,
            sessionViewModel::resetPassword, { EmailAppOpener.openEmailApp(context) },
            LinkProfileAction(this@LinkProfileScreen, 2)::invoke,
            headerSlot = { LinkProfileComposables(linkState, 1, 0.toByte()).invoke(currentComposer, 0) },
            topBar = { LinkProfileComposables(linkState, 3, 0.toByte()).invoke(currentComposer, 0) },
        )
    }
    (error.value as DialogData?)?.let { itemDetails(it) { onActionDispatch() } }
}
