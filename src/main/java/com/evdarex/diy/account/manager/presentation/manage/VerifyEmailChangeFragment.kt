/*
 * Shows the code-entry step of an email change and wires it to VerifyEmailChangeViewModel.
 * onCreateView hands the view model to StateContent, which supplies the toolbar, error state, body
 * and sticky bottom button; the body casts the state's specifics to LoginSnackbarContinuation and
 * renders ShowVerifyContent. Typing flows to validateCode, both the bottom button and the
 * content's submit path end in verify, and the resend link drives resendEmail and resetResendLink.
 * The toolbar's back action goes through handleBackNavigation, using focus as the unsaved-changes
 * signal.
 */
package com.evdarex.diy.account.manager.presentation.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.runtime.callComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import security.LoginSnackbarContinuation
import account.security.VerifyEmailChangeViewModel
import completeprofile.ResendLink
import support.FocusableTextField
import app.theme.AppTypography
import app.theme.ColorDefaults
import app.state.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.evdarex.diy.R

class VerifyEmailChangeFragment : BaseFragment() {
    /**
     * Resolved lazily through Koin on first read; StateContent and the remembered method
     * references all read this one instance.
     */
    val viewModel by viewModel<VerifyEmailChangeViewModel>()

    /** The form with the composer passed by hand (ComposeScreenLambda kind 12 calls it so). */
    fun screen(state: LoginSnackbarContinuation, validate: (String) -> Unit, submit: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) { ShowVerifyContent(state, validate, submit) }

    /**
     * Takes the state and both callbacks as parameters but reads viewModel directly for the resend
     * actions, so it depends on this fragment's view model.
     */
    @Composable
    fun ShowVerifyContent(
        state: LoginSnackbarContinuation,
        validate: (value: String) -> Unit,
        submit: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Despite its name this holds the focus manager; one instance goes to both the text
            // field and the snackbar call below, so they act on the same focus.
            val textFieldState = LocalFocusManager.current
            // This 24dp spacer plus the column's 24dp spacing puts the instructions 48dp below the
            // top; the matching spacer at the end leaves 48dp under the resend link.
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.verify_new_email_screen_instructions),
                style = AppTypography.typography.c.copy(
                    color = ColorDefaults.instructionsTextColor,
                    fontWeight = FontWeight.z0,
                    lineHeight = 22.sp
                )
            )
            // Each change passes the new text to validate; from onCreateView that is validateCode,
            // so validation runs on every edit.
            FocusableTextField(
                inputState = state.input,
                textFieldState = textFieldState,
                onValueChange = { validate(it) },
                typographyTitleDesc = ColorDefaults.inputColor,
            )
            // remember(viewModel) keeps the same method references across recompositions while the
            // view model instance is unchanged, so ResendLink gets stable callbacks.
            ResendLink(
                PaddingValues(),
                data = state.resendEnabled,
                onReset = remember(viewModel) {
                    viewModel::resetResendLink
                },
                onClick = remember(viewModel) {
                    viewModel::resendEmail
                },
                resendId = R.string.resend_code_cta,
                codeSentId = R.string.code_resent_cta
            ) {
                // The trailing lambda forwards to the state's showSnackbar, passing the shared
                // focus manager and the submit callback this composable was given.
                state.showSnackbar(
                    textFieldState = textFieldState,
                    submit = submit,
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    FragmentScope {
                        // StateContent gets the view model and four slots; content casts specifics
                        // and throws ClassCastException for any other type. Back presses call
                        // handleBackNavigation with hasAnyFocus as the unsaved-changes flag,
                        // navigateBack as the discard action and the snackbar to show.
                        StateContent(
                            viewModel = viewModel,
                            topBar = { snackbar ->
                                ToolbarUi(
                                    onBackClick = {
                                        handleBackNavigation(
                                            hasUnsavedChanges = hasAnyFocus,
                                            onDiscard = ::navigateBack,
                                            showSnackbar = snackbar::showSnackbar
                                        )
                                    },
                                    title = stringResource(id = R.string.personal_info_screen_title),
                                    containerColor = ColorDefaults.screenBackgroundColor
                                )
                            },
                            errorContent = {
                                ErrorState(
                                    isOnlyError = false,
                                    errorCta = stringResource(id = viewModel.errorCtaId),
                                )
                            },
                            content = { _, state ->
                                ShowVerifyContent(
                                    state = state.state.specifics as LoginSnackbarContinuation,
                                    validate = viewModel::validateCode,
                                    submit = viewModel::verify
                                )
                            },
                            bottomBar = { snackbar, isLoading ->
                                StickyCTA(
                                    onClick = remember(viewModel) {
                                        // The bottom button calls verify directly, the same
                                        // function passed as submit to the content, so both paths
                                        // reach one verification call.
                                        viewModel::verify
                                    },
                                    description = stringResource(id = R.string.verify_code_cta),
                                    isLoading = isLoading,
                                    backgroundColor = ColorDefaults.screenBackgroundColor,
                                    paddingValues = PaddingValues(16.dp),
                                    showSnackbar = remember(snackbar, viewModel) {
                                        // return@remember makes this lambda the remembered value;
                                        // it is rebuilt only when snackbar or viewModel changes,
                                        // and when invoked hands snackbar::showSnackbar to the
                                        // view model's showSnackbar.
                                        return@remember {
                                            viewModel.showSnackbar(snackbar::showSnackbar)
                                        }
                                    }
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
