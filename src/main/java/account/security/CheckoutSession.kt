package account.security

import app.forminput.CeInputModel

/** The change-password form: the current password, the new one and its confirmation. */
data class CheckoutSession(
    val currentPassword: CeInputModel,
    val newPassword: CeInputModel,
    val confirmPassword: CeInputModel
) {
    companion object {
        /** [state] with the given fields in place of its own; null keeps the state's own. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copyWith(state: CheckoutSession, currentPassword: CeInputModel?, newPassword: CeInputModel?, confirmPassword: CeInputModel?, defaults: Int) =
            state.copy(
                currentPassword = currentPassword ?: state.currentPassword,
                newPassword = newPassword ?: state.newPassword,
                confirmPassword = confirmPassword ?: state.confirmPassword,
            )
    }
}
