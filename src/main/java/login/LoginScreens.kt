/*
 * Renders two sign-in screens in Compose: an email step with optional social-provider buttons, and
 * a password step with a forgot-password branch. Neither screen keeps state beyond a local focus
 * flag. Everything shown comes from the passed state objects, and every user action goes back
 * through callback lambdas, so the caller owns all updates. showSocialLoginContent builds on
 * showHeader and showOrDivider. showForgotPasswordContent accepts slots that replace its top bar
 * and insert content above the password field. Once forgotPasswordState.showCompletionSection is
 * true, the forgot link disappears and the email-sent section with its resend controls is shown
 * below a divider.
 */
@file:JvmName("LoginScreens")

package login

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.ActionButton
import buttons.PrimaryButton
import buttons.StyledTextButton
import com.evdarex.diy.R
import components.AppleButton
import components.FacebookButton
import components.GoogleButton
import components.LoginFormHeader
import components.PasswordField
import forgot.EmailSentSection
import app.forminput.InputModel
import style.inputBorder
import surface.InputCard
import theme.AppColors
import app.theme.AppTypography
import topbar.LoginTopBar

/**
 * Wraps the email header in an InputCard whose border is computed by inputBorder(state), so the
 * card's outline follows the input model. Text edits are passed straight to onTextChanged.
 */
@Composable
fun showHeader(
    state: InputModel,
    focusManager: FocusManager,
    onTextChanged: (String) -> Unit
) {
    InputCard(color = AppColors.Background, border = inputBorder(state)) {
        LoginFormHeader(state, focusManager, onTextChanged)
    }
}

/**
 * The two 1dp lines both have weight 1f, so they split equally whatever width the label leaves.
 * When enabled is false nothing is emitted, including the 24dp vertical padding.
 */
@Composable
fun showOrDivider(enabled: Boolean) {
    if (enabled) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(
                modifier = Modifier.height(1.dp).weight(1f).background(AppColors.subtitle, RectangleShape)
            )
            Text(
                text = stringResource(R.string.or),
                style = AppTypography.titleLarge.copy(color = AppColors.subtitle, fontWeight = FontWeight.Normal)
            )
            Spacer(
                modifier = Modifier.height(1.dp).weight(1f).background(AppColors.subtitle, RectangleShape)
            )
        }
    }
}

@Composable
fun showSocialLoginContent(
    scrollState: ScrollState,
    topBarState: State<*>,
    state: LoginState,
    socialSectionState: SocialLoginState,
    onTextChanged: (String) -> Unit,
    onSocialClick: (String) -> Unit,
    onButtonClicked: () -> Unit,
) {
    // The scroll state is taken from the caller rather than remembered here, so the caller keeps
    // and can read the scroll position.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .systemBarsPadding()
            .background(AppColors.Background, RectangleShape)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Read inside the column and handed to the header so the email field can move or clear
        // focus.
        val focusManager = LocalFocusManager.current
        // The step's heading, whose height the title bar shows the title after.
        LoginTopBar(topBarState) { Text(stringResource(R.string.sign_in_entry_screen_title)) }
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            showHeader(state.emailInput, focusManager, onTextChanged)
            // Continue stays disabled until state.emailValid is true, and its click goes directly
            // to onButtonClicked.
            PrimaryButton(
                text = stringResource(R.string.btn_feature_continue),
                enabled = state.emailValid,
                onClick = onButtonClicked
            )
            // The divider follows isAnyEnabled while each provider button has its own visibility
            // flag. All three buttons report through the same onSocialClick callback.
            showOrDivider(socialSectionState.isAnyEnabled)
            GoogleButton(
                isVisible = socialSectionState.isGoogleEnabled,
                onSocialClick = onSocialClick
            )
            AppleButton(
                isVisible = socialSectionState.isAppleEnabled,
                onSocialClick = onSocialClick
            )
            FacebookButton(
                isVisible = socialSectionState.isFacebookEnabled,
                onSocialClick = onSocialClick
            )
        }
    }
}

/**
 * By default the top bar shows the password title and subtitle and headerSlot adds nothing.
 * Callers can override either without touching the rest of the layout.
 */
@Composable
fun showForgotPasswordContent(
    scrollState: ScrollState,
    topBarState: State<*>,
    state: PageState,
    forgotPasswordState: EmailVerificationState,
    onPswdInput: (String) -> Unit,
    onButtonClicked: () -> Unit,
    setResendButton: (Boolean) -> Unit,
    onForgotPswd: () -> Unit,
    onOpenEmailClicked: () -> Unit,
    hideForgotPasswordSection: () -> Unit,
    headerSlot: @Composable () -> Unit = {},
    topBar: @Composable () -> Unit = {
        LoginTopBar(topBarState) {
            Text(stringResource(R.string.password_entry_screen_title))
            Text(stringResource(R.string.password_entry_sub_title), style = AppTypography.bodyLarge.copy(color = AppColors.subtitle))
        }
    }
) {
    // Remembered so it survives recomposition. It is passed as a MutableState so PasswordField can
    // write to it.
    val isPasswordFocused = remember { mutableStateOf(false) }
    // Hides the forgot-password section as soon as the password field sets this flag
    key(isPasswordFocused.value) {
        // The call runs during composition, so it repeats on every recomposition of this screen
        // while the flag stays true. hideForgotPasswordSection must therefore tolerate being
        // called more than once.
        if (isPasswordFocused.value) {
            hideForgotPasswordSection()
        }
    }
    // imePadding here shrinks the scrollable area above the keyboard, so the field and buttons can
    // still be scrolled into view.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .imePadding()
            .background(AppColors.Background, RectangleShape)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        val focusManager = LocalFocusManager.current
        topBar()
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            headerSlot()

            // The password field is composed only while state.isLoading() returns true. The forgot
            // link further down uses the same condition.
            if (state.isLoading()) {
                PasswordField(
                    input = state.pageSource,
                    focusManager = focusManager,
                    isFocused = isPasswordFocused,
                    onValueChange = onPswdInput
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The label and icon are resource ids read from state.pageIndex and state.pageSize.
            // The enabled flag follows state.isRefreshing.
            ActionButton(
                modifier = Modifier.padding(top = 16.dp, bottom = 12.dp),
                text = stringResource(state.pageIndex),
                enabled = state.isRefreshing,
                icon = painterResource(state.pageSize),
                contentDescription = null,
                onClick = onButtonClicked
            )
            // Both conditions must hold. Once the completion section is showing, the link is gone,
            // so it cannot start a second request. Focus is cleared first so the keyboard closes
            // before onForgotPswd runs.
            if (!forgotPasswordState.showCompletionSection && state.isLoading()) {
                StyledTextButton(
                    text = stringResource(R.string.forgot_password_button_label),
                    onClick = {
                        focusManager.clearFocus()
                        onForgotPswd()
                    }
                )
            }
        }

        // This section sits outside the padded inner column, so the divider spans the full screen
        // width while its text gets its own 24dp side padding.
        if (forgotPasswordState.showCompletionSection) {
            Spacer(modifier = Modifier.padding(top = 24.dp))
            HorizontalDivider(modifier = Modifier.padding(bottom = 32.dp), thickness = 1.dp)
            Column(
                modifier = Modifier.padding(horizontal = 24.dp).padding(bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = stringResource(R.string.forgot_password_subtitle1),
                    style = AppTypography.bodyMedium.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = (-0.25).sp
                    )
                )
                Text(
                    text = stringResource(R.string.forgot_password_subtitle2),
                    style = AppTypography.displaySmall.copy(
                        color = AppColors.subtitle,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = (-0.25).sp,
                        textAlign = TextAlign.Start,
                        lineHeight = 22.sp
                    )
                )
            }
            // This is the resend cycle. A click calls onForgotPswd again and then
            // setResendButton(false), so isResendEnabled stays false until the section's timer
            // calls onTimerFinished, which sets it back to true.
            EmailSentSection(
                isResendEnabled = forgotPasswordState.isResendEnabled,
                onTimerFinished = { setResendButton(true) },
                onResendClicked = {
                    onForgotPswd()
                    setResendButton(false)
                },
                onOpenEmailClicked = onOpenEmailClicked
            )
            // The trailing spacer also carries imePadding, so the last controls can be scrolled
            // above an open keyboard.
            Spacer(modifier = Modifier.height(32.dp).imePadding())
        }
    }
}
