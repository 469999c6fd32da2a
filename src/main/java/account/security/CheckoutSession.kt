package account.security

import app.forminput.CeInputModel

/** The change-password form: the current password, the new one and its confirmation. */
data class CheckoutSession(
    val currentPassword: CeInputModel,
    val newPassword: CeInputModel,
    val confirmPassword: CeInputModel
)
