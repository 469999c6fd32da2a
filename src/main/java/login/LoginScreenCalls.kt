/*
 * Exposes the login composables as plain functions that take a Composer and change flags, so code
 * that passes composers explicitly can call them. Each call runs a composable block through
 * callComposable on the given composer. The change flags and defaults mask are accepted but not
 * read. The header field is a ready-made block holding the step's title.
 */
package login

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.runtime.callComposable
import app.runtime.composableBlock
import app.theme.AppTypography
import com.evdarex.diy.R

/** The email step's pieces (LoginScreens.kt, the JVM class login.LoginScreens) as the hand-expanded Kotlin screens call them (imported as LoginScreens), with the composer passed by hand. */
object LoginScreenCalls {
    /** The email step's content: showSocialLoginContent. */
    @JvmStatic
    fun loginEntryContent(
        scrollState: ScrollState,
        titleHeight: MutableIntState,
        state: LoginState,
        socialState: SocialLoginState,
        onEmailChanged: (String) -> Unit,
        onSocialClick: (String) -> Unit,
        onContinue: () -> Unit,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = callComposable(composer) {
        // Arguments pass through unchanged and in the same order.
        showSocialLoginContent(scrollState, titleHeight, state, socialState, onEmailChanged, onSocialClick, onContinue)
    }

    /** The password step's content: showForgotPasswordContent, its header and top bar slots at their defaults when null. */
    @JvmStatic
    fun showForgotPasswordContent(
        scrollState: ScrollState,
        titleHeight: MutableIntState,
        state: PageState,
        forgotPasswordState: EmailVerificationState,
        onPasswordInput: (String) -> Unit,
        onContinue: () -> Unit,
        setResendButton: (Boolean) -> Unit,
        onForgotPassword: () -> Unit,
        onOpenEmail: () -> Unit,
        hideForgotPasswordSection: () -> Unit,
        headerSlot: ((Composer, Int) -> Unit)?,
        topBar: ((Composer, Int) -> Unit)?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = callComposable(composer) {
        // Wraps the nullable two-argument header slot as a composable. A null slot draws nothing,
        // whereas a null topBar changes which call is made below.
        val header: @androidx.compose.runtime.Composable () -> Unit = { headerSlot?.invoke(androidx.compose.runtime.currentComposer, 0) }
        // A null topBar leaves the callee's own default top bar in place rather than passing an
        // empty one.
        if (topBar == null) {
            showForgotPasswordContent(
                scrollState, titleHeight, state, forgotPasswordState, onPasswordInput, onContinue, setResendButton,
                onForgotPassword, onOpenEmail, hideForgotPasswordSection, header,
            )
        } else {
            // Same arguments, plus a trailing lambda that draws the given top bar with the current
            // composer and no change flags.
            showForgotPasswordContent(
                scrollState, titleHeight, state, forgotPasswordState, onPasswordInput, onContinue, setResendButton,
                onForgotPassword, onOpenEmail, hideForgotPasswordSection, header,
            ) { topBar(androidx.compose.runtime.currentComposer, 0) }
        }
    }

    /** The email step's heading, over its content until the title bar shows it. */
    @JvmField
    val header: (Composer, Int) -> Unit = composableBlock {
        // Padded 24 dp at the sides and 16 dp above and below, in the display-small type style.
        Text(
            stringResource(R.string.sign_in_entry_screen_title),
            Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            style = AppTypography.displaySmall,
        )
    }
}
