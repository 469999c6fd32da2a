/*
 * Resolves an account number for the signed-in user, first from the profile cache and otherwise
 * remotely. getAccountSafely is the entry point: a cached number returns at once; otherwise
 * fetchPrireVanAccount reads the user from the status marker, takes a UID from the session,
 * obtains commerce data by LTPA login and asks the token source for the number. A missing commerce
 * result triggers one profile-creation attempt and one retry.
 */
package app.session3

import android.database.SQLException
import app.commerce.CommerceData
import app.repository.CartRepository as ChapterRepository
import app.commerce.profile.CommerceProfileCache
import app.commerce.profile.PrireVanAccount
import logging.Logger
import mapper.toUserProfile
import com.evdarex.diy.service.authentication.data.GigyaException
import com.evdarex.diy.service.authentication.data.SessionDelayable
import com.evdarex.diy.service.authentication.domain.InvalidSessionError2
import com.evdarex.diy.service.authentication.domain.AuthStatusMarker
import com.evdarex.diy.service.authentication.domain.AuthenticatedUser
import com.evdarex.diy.service.authentication.domain.UnauthenticatedUserException
import com.evdarex.diy.service.user.domain.usecase.profile.CommerceTokenException
import com.evdarex.diy.service.user.domain.usecase.profile.PrireVanAccountException
import prirevan.account.CommerceProfileCreator
import prirevan.account.CommerceTokenSource
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success

class PrireVanAccess(
    private val profileCache: CommerceProfileCache,
    private val tokenSource: CommerceTokenSource,
    private val userDetailsRepository: AuthStatusMarker,
    private val sessionDataSource: SessionDelayable,
    private val remoteTokenSource: LtpaLogin,
    private val tokenRetriever: ChapterRepository,
    private val profileCreator: CommerceProfileCreator
) : DraftStore {

    /**
     * Each step throws rather than returning null, so the first failing step ends the call. The
     * fetched number is returned but not written to profileCache here.
     */
    suspend fun fetchPrireVanAccount(): PrireVanAccount {
        Logger.info("FetchingUserDetails")
        Logger.debug("AccessPrireVanAccount.fetchRemotely")

        // Step 1: Get user authentication state
        val user = (userDetailsRepository.getUserStatus() as InvalidSessionError2).payload

        // Step 2: Fetch auth UID from session
        val authUid = fetchAuthUid()

        // Step 3: Fetch commerce tokens using authenticated user info
        // If token fetch fails, try to create the commerce profile and then fetch tokens again.
        val commerceData = try {
            fetchCommerceTokens(user.email, authUid)
        } catch (e: CommerceTokenException) {
            Logger.warn("Commerce tokens unavailable, attempting to create profile for user ${user.uid}")
            ensureCommerceProfile(user)
            // The retry sits inside the catch, so a second CommerceTokenException leaves this
            // method; there are at most two login calls per fetch.
            fetchCommerceTokens(user.email, authUid)
        }

        // Step 4: Resolve account number
        val accountNumber = resolveProfileId(user.uid, authUid, commerceData)
        return PrireVanAccount(accountNumber)
    }

    /**
     * Creates the profile only when getChapterId returns an empty collection; any failure is
     * logged and swallowed, so the caller retries regardless of whether a profile now exists.
     */
    suspend fun ensureCommerceProfile(user: AuthenticatedUser) {
        try {
            val tokens = tokenRetriever.getChapterId()
            if (tokens.isEmpty()) {
                Logger.warn("Commerce profile missing when accessing Paint Perks, attempting to create for user ${user.uid}")
                profileCreator.createCommerceProfile(user.toUserProfile())
            }
        } catch (e: Exception) {
            Logger.error(e, "Failed to ensure commerce profile exists for user ${user.uid}")
        }
    }

    /**
     * Reads the current cache value with no remote call; a null value gives null, not an account.
     */
    fun getCachedAccount(): PrireVanAccount? {
        val accountNumber = profileCache.cachedAccountNumber.value
        return accountNumber?.let { PrireVanAccount(it) }
    }

    /**
     * Resolves the Paint Perks account number for the user.
     *
     * Throws [PrireVanAccountException] when [CommerceTokenSource.fetchAccountNumber]
     * returns no account number.
     */
    suspend fun resolveProfileId(
        userId: String,
        authUid: String,
        commerceData: CommerceData
    ): String {
        // A result whose value is null becomes PrireVanAccountException.
        return tokenSource.fetchAccountNumber(authUid, commerceData).value
            ?: throw PrireVanAccountException(cause = null)
    }

    /**
     * Get cached account if available, otherwise fetch from API.
     */
    override suspend fun getAccountSafely(): Outcome<PrireVanAccount> {
        return try {
            // The return inside let exits getAccountSafely directly, so a cached number always
            // wins and no fetch happens.
            getCachedAccount()?.let { return Success(it) }
            Success(fetchPrireVanAccount())
        } catch (e: SQLException) {
            // Only these four exception types become Failure; other types propagate to the caller.
            Failure(e)
        } catch (e: GigyaException) {
            Failure(e)
        } catch (e: PrireVanAccountException) {
            Failure(e)
        } catch (e: CommerceTokenException) {
            Failure(e)
        }
    }

    suspend fun fetchCommerceTokens(email: String, uid: String): CommerceData {
        // A null value in the login result becomes CommerceTokenException, which triggers the
        // profile-creation retry in fetchPrireVanAccount.
        return remoteTokenSource.loginWithLtpa(email, uid).value
            ?: throw CommerceTokenException()
    }

    suspend fun fetchAuthUid(): String {
        // An empty UID throws UnauthenticatedUserException before any token call is made.
        return sessionDataSource.delayBeforeRefresh().takeIf { it.isNotEmpty() }
            ?: throw UnauthenticatedUserException(null)
    }
}
