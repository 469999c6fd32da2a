/*
 * Deletes an account through a raw accounts.deleteAccount request, then clears sessionStore and
 * runs the logout step. deleteAccountIfDebug does this only in debug builds, taking the uid from
 * the profile repository; other builds return Success without sending any request.
 */
package com.evdarex.diy.service.authentication.domain

import com.evdarex.diy.service.authentication.BuildConfig
import com.evdarex.diy.service.authentication.data.SessionPlaceholder as AuthenticationDataSource
import com.evdarex.diy.service.authentication.data.GigyaProvider
import java.util.Locale
import navigation.ReturningUsersFetcher
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success

class DebugAccountDeleter(
    private val gigyaApi: GigyaProvider,
    private val accountRepository: UserProfileRepository,
    @Suppress("UNUSED_PARAMETER") dataSource: AuthenticationDataSource,
    private val logoutUseCase: AuthStepDispatcher,
    private val sessionStore: ReturningUsersFetcher,
) : AccountDeleter {
    override suspend fun deleteAccount(uid: String): Outcome<Unit> = try {
        gigyaApi.sendRequest(
            "accounts.deleteAccount",
            mapOf("UID" to uid, "userKey" to "", "secret" to ""),
        )
        // Clearing and logout run only after the request returns without throwing; any exception
        // skips both and becomes a Failure.
        sessionStore.clear()
        logoutUseCase()
        Success(Unit)
    } catch (e: Exception) {
        Failure(e)
    }

    override suspend fun deleteAccountIfDebug(): Outcome<Unit> {
        // The build type is lowercased first, so "Debug" also matches.
        if (BuildConfig.BUILD_TYPE.lowercase(Locale.ROOT) != "debug") return Success(Unit)

        // A blank uid counts as no account and yields AccountDoesNotExist.
        val userId = accountRepository.getUserStatus().payload.uid.ifBlank { null }
            ?: return Failure(AccountDoesNotExist())

        return deleteAccount(userId)
    }
}
