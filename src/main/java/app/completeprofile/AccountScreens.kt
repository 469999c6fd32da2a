/*
 * Lets callers that hold a Compose Composer explicitly draw the complete-profile and verify-email
 * bodies. Each entry point runs inside callComposable with that composer. It keeps its own
 * remembered heading padding and draws RevealContent with titleHeight before the step's body.
 */
package app.completeprofile

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.forminput.InputModel
import app.forminput.ProfileFormData
import app.runtime.callComposable
import app.ui.components.RevealContent

/**
 * The complete-profile and verify-email steps' content (VerifyEmailScreen.kt's EmailForm and
 * VerifyEmailBody) as the screens call it, with the composer passed by hand; the heading's height
 * is kept in titleHeight, after which the title bar shows the title.
 */
object AccountScreens {
    /**
     * Insets the heading by 24dp on the start, top and end, with no bottom inset; both screens
     * start from this one value.
     */
    private val headingPadding = PaddingValues(start = 24.dp, top = 24.dp, end = 24.dp)

    @JvmStatic
    fun completeProfileContent(
        input: ProfileFormData,
        onInput: (InputModel) -> Unit,
        onSubmit: () -> Unit,
        scrollState: ScrollState,
        titleHeight: MutableIntState,
        titleRes: Int,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = callComposable(composer) {
        // The padding is held in remembered state, so it survives recomposition and the form reads
        // it as state.
        val paddings = remember { mutableStateOf(headingPadding) }
        Column(Modifier.fillMaxSize()) {
            // RevealContent gets titleHeight and empty content, so it draws nothing here.
            RevealContent(titleHeight) {}
            // input must really be a CompleteProfileInputData, or the cast throws; each edit is
            // cast back to InputModel before reaching onInput.
            EmailForm(input as CompleteProfileInputData, { onInput(it as InputModel) }, onSubmit, scrollState, paddings, titleRes)
        }
    }

    @JvmStatic
    fun verifyEmailContent(
        scrollState: ScrollState,
        titleHeight: MutableIntState,
        resendEnabled: Boolean,
        onCountdownEnd: () -> Unit,
        onResend: () -> Unit,
        onOpenMail: () -> Unit,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = callComposable(composer) {
        // Same remembered padding as the profile form, created separately for this screen.
        val paddings = remember { mutableStateOf(headingPadding) }
        RevealContent(titleHeight) {}
        // VerifyEmailBody receives the resend and open-mail callbacks exactly as given.
        VerifyEmailBody(scrollState, paddings, resendEnabled, onCountdownEnd, onResend, onOpenMail)
    }
}
