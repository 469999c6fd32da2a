package completeprofile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.completeprofile.ComposeScreenLambda
import com.evdarex.diy.account.manager.presentation.account.CompleteProfileFragment
import com.evdarex.diy.account.manager.presentation.account.VerifyEmailFragment

/** The complete-profile step's screen: ComposeScreenLambda's kind 0 for [fragment]. */
@Composable
fun CompleteProfileScreen(fragment: CompleteProfileFragment) = ComposeScreenLambda(0, fragment).invoke(currentComposer, 0)

/** The verify-email step's screen: ComposeScreenLambda's kind 1 for [fragment]. */
@Composable
fun VerifyEmailScreen(fragment: VerifyEmailFragment) = ComposeScreenLambda(1, fragment).invoke(currentComposer, 0)

/** The resend link under the verify-email-change step's names: [data] offers it, [onReset] ends the countdown. */
@Composable
fun ResendLink(
    contentPadding: PaddingValues,
    data: Boolean,
    onReset: () -> Unit,
    onClick: () -> Unit,
    resendId: Int,
    codeSentId: Int,
    content: @Composable () -> Unit,
) = app.completeprofile.ResendLink(
    contentPadding, data, onReset, onClick, resendLabelRes = resendId, resentLabelRes = codeSentId, content = content
)
