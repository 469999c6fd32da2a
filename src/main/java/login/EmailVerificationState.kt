/*
 * Holds the email, whether resending is enabled and whether the completion section shows, and
 * prints them under the name State rather than the class name.
 */
package login

data class EmailVerificationState(
    val email: String,
    val isResendEnabled: Boolean,
    val showCompletionSection: Boolean
) {
    override fun toString(): String {
        return StringBuilder(
            "State(email="
        ).apply {
            append(email)
            append(", isResendEnabled=")
            append(isResendEnabled)
            append(", showCompletionSection=")
            append(showCompletionSection)
            append(")")
        }.toString()
    }
}
