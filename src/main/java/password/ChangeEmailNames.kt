package password

// The change-email screen's submit under the names CoroutineLambda case 20 reads (ChangeEmailAction
// launches it with the screen's view model): the form, and the callbacks the request's result is
// folded into (success: on to verify the change; failure: the error dialog).

typealias ForgotPasswordViewModel = account.security.ChangeEmailViewModel

typealias ForgotPasswordState = account.security.ChangeEmailState

typealias ResetResultHandler = account.security.EmailChangeCallback

/** The change-password form (current, new and confirmed password). */
typealias ChangePasswordState = account.security.CheckoutSession
