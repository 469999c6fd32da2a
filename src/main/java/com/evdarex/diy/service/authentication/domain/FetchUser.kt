/*
 * Resolves the signed-in user by preferring a profile cached in the store and falling back to a
 * verified account fetched from Gigya, which is written back to the store when it is ready.
 * getUserDetails is the shared path: login check, then cache, then network. getUserStatus maps its
 * outcome to an auth state, and invoke wraps it in a Success or Failure result. SQLite errors on
 * reading or writing the store are logged and swallowed.
 */
package com.evdarex.diy.service.authentication.domain

import android.database.sqlite.SQLiteException
import app.repository.CartRepository as ChapterRepository
import com.evdarex.diy.service.authentication.data.GigyaException
import com.evdarex.diy.service.authentication.data.GigyaProvider
import com.evdarex.diy.service.authentication.data.GigyaSessionException
import javax.inject.Inject
import mapper.toAuthenticatedUser
import mapper.toUserProfile
import repository.result.results

class FetchUser @Inject constructor(
    private val gigyaService: GigyaProvider,
    private val profileStore: ChapterRepository,
    private val eventChannel: AuthErrorReporter,
) : AuthStatusMarker {
    @Throws(GigyaSessionException.InvalidSession::class)
    override suspend fun fetchAccountProfile(): AuthenticatedUser {
        // The account is mapped before the readiness check, so callers get the user even when it
        // is not stored.
        val gigyaAccount = gigyaService.getVerifiedAccount(true)
        val user = gigyaAccount.toAuthenticatedUser()

        // Only a ready user is written to the store; otherwise the fetched user is returned
        // without caching.
        if (user.isReady) {
            saveUserProfile(authenticatedUser = user)
        }

        return user
    }

    @Throws(GigyaSessionException.InvalidSession::class, UnauthenticatedUserException::class)
    override suspend fun getUserDetails(): AuthenticatedUser {
        // The login check runs first, so a logged-out session never reads the cache or the
        // network.
        if (!gigyaService.getGigya().isLoggedIn) {
            throw UnauthenticatedUserException(null)
        }

        // A null cache result (no stored state, missing required fields or a SQLite error)
        // triggers a network fetch, which may throw InvalidSession.
        return loadCachedProfile() ?: fetchAccountProfile()
    }

    suspend fun loadCachedProfile(): AuthenticatedUser? {
        return try {
            // takeIf turns a stored profile lacking required fields into a cache miss.
            profileStore.state.value
                ?.toAuthenticatedUser()
                ?.takeIf(AuthenticatedUser::hasRequiredFields)
        } catch (e: SQLiteException) {
            la0.d_2.a.m(FetchUser::class.java.simpleName)
            la0.d_2.a.a(
                e,
                "no user profile saved to disk",
            )
            // A read failure becomes a cache miss instead of an error.
            null
        }
    }

    override suspend fun getUserStatus(): AuthState {
        la0.d_2.a.m("FetchingUserDetails")
        la0.d_2.a.h("FetchUser.getUserStatus")

        return try {
            val user = getUserDetails()

            // Branches are checked in order and the first match wins, so a user lacking required
            // fields gets ExpiredSessionError even if the email is unverified.
            when {
                user.hasRequiredFields.not() -> ExpiredSessionError(user)
                user.isEmailVerified.not() -> ReadyState(user)
                // Any account type other than "homeowner", including empty, yields a fresh
                // AuthenticatedUser rather than the fetched one.
                user.accountType != "homeowner" -> LoadingState(AuthenticatedUser())
                user.isReady -> InvalidSessionError2(user)
                else -> UnknownState.UNKNOWN
            }
        } catch (invalidSession: GigyaSessionException.InvalidSession) {
            // The invalid session is reported on eventChannel before the state is returned.
            eventChannel.report(InvalidSessionError(invalidSession.error))
            InvalidSessionState.INVALID_SESSION
        } catch (e: GigyaException) {
            UnknownState.UNKNOWN
        }
    }

    override suspend operator fun invoke(): results {
        la0.d_2.a.m("FetchingUserDetails")
        la0.d_2.a.h("FetchUser.invoke")

        return try {
            repository.result.Success(getUserDetails())
        } catch (e: GigyaException) {
            repository.result.Failure(e)
        }
    }

    /**
     * Write failures are logged, not rethrown, so fetchAccountProfile still returns its user.
     */
    suspend fun saveUserProfile(authenticatedUser: AuthenticatedUser) {
        try {
            profileStore.updateState(authenticatedUser.toUserProfile())
        } catch (e: SQLiteException) {
            la0.d_2.a.m(FetchUser::class.java.simpleName)
            la0.d_2.a.a(
                e,
                "unable to save userProfile to disk",
            )
        }
    }
}
