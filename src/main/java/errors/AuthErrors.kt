package errors

import auth.AuthErrorMessages
import com.evdarex.diy.service.authentication.data.GigyaException
import com.evdarex.diy.service.authentication.domain.AuthNetworkError
import com.evdarex.diy.service.authentication.domain.AuthenticationCancelled
import com.evdarex.diy.service.authentication.domain.AuthenticationException
import com.evdarex.diy.service.authentication.domain.AuthenticationFailed
import com.gigya.android.sdk.network.GigyaError
import messages.ErrorMessage

/** A Gigya error that has no particular meaning to the app: the authentication failed. */
fun GigyaError.toAuthException(): AuthenticationException = AuthenticationFailed(localizedMessage ?: errorCode.toString())

// Moved from com/bumptech/glide/GeneralHelpers.kt (left out): the dialog a failed sign-in request shows.
fun Throwable.mapAuthError(): ErrorMessage? {
    return if (this is GigyaException) {
        // Only error code "400" maps to REQUEST_FAILED.
        if (this.errorCode == "400") AuthErrorMessages.REQUEST_FAILED else AuthErrorMessages.GENERIC
    } else if (this is AuthNetworkError) {
        AuthErrorMessages.REQUEST_FAILED
    } else if (this is AuthenticationCancelled) {
        // A cancellation produces no message.
        null
    } else {
        AuthErrorMessages.GENERIC
    }
}
