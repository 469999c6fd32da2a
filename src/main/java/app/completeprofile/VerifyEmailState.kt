/*
 * Holds the verify-email screen state, with a toString that labels the values as State rather than
 * by the class name.
 */
package app.completeprofile

import app.ui.util3.ProgressIndicatorState

data class VerifyEmailState(
    val isResendEnabled: Boolean,
    val hasOpenedEmail: Boolean,
    val socialProvider: String?,
    val progressIndicatorState: ProgressIndicatorState
) {
    override fun toString(): String =
        "State(isResendEnabled=" + isResendEnabled + ", hasOpenedEmail=" + hasOpenedEmail +
            ", socialProvider=" + socialProvider + ", progressIndicatorState=" + progressIndicatorState + ")"
}
