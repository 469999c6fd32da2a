package forgot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import buttons.PrimaryButton
import buttons.StyledTextButton
import com.evdarex.diy.R
import kotlinx.coroutines.delay

/**
 * After a reset link is sent: open the email app, and send the link again once [isResendEnabled]
 * (the wait before it is over, [onTimerFinished] is told).
 */
@Composable
fun EmailSentSection(isResendEnabled: Boolean, onTimerFinished: () -> Unit, onResendClicked: () -> Unit, onOpenEmailClicked: () -> Unit) {
    if (!isResendEnabled) {
        LaunchedEffect(Unit) {
            delay(RESEND_WAIT_MILLIS)
            onTimerFinished()
        }
    }
    PrimaryButton(text = stringResource(R.string.open_email_button_label), onClick = onOpenEmailClicked)
    StyledTextButton(text = stringResource(R.string.resend_button_label), enabled = isResendEnabled, onClick = onResendClicked)
}

private const val RESEND_WAIT_MILLIS = 30_000L
