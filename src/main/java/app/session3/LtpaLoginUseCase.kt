/*
 * Exchanges a username and access token for commerce session data through the LTPA endpoint, and
 * records the returned user id as the session title. Empty inputs fail before any request is made,
 * and HTTP errors and exceptions are turned into Failures. The user id is saved before the tokens
 * are checked, so it is stored even when the call then fails for a missing token.
 */
package app.session3

import app.api.result.ExceptionResult
import app.api.result.HttpErrorResult
import app.api.result.SuccessResult
import app.commerce.CommerceData
import app.repository.CartRepository as ChapterRepository
import app.session5.SessionController
import com.evdarex.diy.service.authentication.data.LTPARequestBody
import com.evdarex.diy.service.authentication.data.LtpaApi
import com.evdarex.diy.service.authentication.domain.UnauthenticatedUserException
import com.evdarex.diy.service.authentication.domain.commerce.LTPAException
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success

class LtpaLoginUseCase(
    private val ltpaApi: LtpaApi,
    private val sessionStore: ChapterRepository
) : LtpaLogin {

    override suspend fun loginWithLtpa(username: String, accessToken: String): Outcome<CommerceData> {

        // If either input is empty, the method returns UnauthenticatedUserException without
        // calling the API.
        if (username.isEmpty() || accessToken.isEmpty())
            return Failure(UnauthenticatedUserException(null))

        val ltpaBody = LTPARequestBody(
            jwt = accessToken,
            logonId = username
        )

        val authHeader = "Bearer $accessToken"
        // The else branch casts to ExceptionResult and returns its cause as the failure.
        val ltpaResponse = when (val result = ltpaApi.requestLtpaIdentity(ltpaBody, authHeader)) {
            is SuccessResult -> result.value
            is HttpErrorResult -> return Failure(LTPAException(result.body))
            else -> return Failure((result as ExceptionResult).cause)
        }

        val userId = ltpaResponse.userId
        (sessionStore as SessionController).saveTitle(userId)
        val wcToken = ltpaResponse.wcToken
        val trustedToken = ltpaResponse.wcTrustedToken

        val commerceData = CommerceData(wcToken, trustedToken, userId)

        // Success needs both wcToken and trustedToken to be non-empty.
        return when {
            wcToken.isEmpty() || trustedToken.isEmpty() -> Failure(UnauthenticatedUserException(null))
            else -> Success(commerceData)
        }
    }
}
