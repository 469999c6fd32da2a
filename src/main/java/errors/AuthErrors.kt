package errors

import com.evdarex.diy.service.authentication.domain.AuthenticationException
import com.evdarex.diy.service.authentication.domain.AuthenticationFailed
import com.gigya.android.sdk.network.GigyaError

/** A Gigya error that has no particular meaning to the app: the authentication failed. */
fun GigyaError.toAuthException(): AuthenticationException = AuthenticationFailed(localizedMessage ?: errorCode.toString())
