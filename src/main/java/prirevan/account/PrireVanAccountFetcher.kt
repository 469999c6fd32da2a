/*
 * Asks the user service for the user's accounts using both tokens of the commerce session, then
 * folds the reply into an Outcome. On success it holds one chosen account number. Otherwise it
 * holds a Failure wrapping PrireVanAccountException. On success the number is also written to the
 * commerce profile cache.
 */
package prirevan.account

import api.ProfileSource
import app.api.result.HttpErrorResult
import app.api.result.SuccessResult
import app.commerce.CommerceData
import app.commerce.profile.CommerceProfileCache
import com.evdarex.diy.service.user.domain.usecase.profile.PrireVanAccountException
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success

/**
 * Asks the user service for the user's accounts and keeps the default active one's number; a user
 * with none has no Paint Perks account.
 */
class PrireVanAccountFetcher(
    private val userApi: ProfileSource,
    private val commerceProfileCache: CommerceProfileCache,
) : CommerceTokenSource {
    override suspend fun fetchAccountNumber(authUid: String, commerceData: CommerceData): Outcome<String> =
        when (val result = userApi.fetchAccounts(commerceData.wcToken, commerceData.wcTrustedToken)) {
            is SuccessResult<*> -> {
                @Suppress("UNCHECKED_CAST")
                val accounts = result.value as List<com.evdarex.diy.service.user.data.datasource.DIYAccountResponse>
                // Prefers the default account whose status contains "ACTIVE". If there is none, it
                // takes the first account of any status. An empty list gives null.
                val account = accounts.firstOrNull { it.isDefault && "ACTIVE" in it.status } ?: accounts.firstOrNull()
                if (account == null) {
                    // An empty account list fails with no cause.
                    Failure(PrireVanAccountException(null))
                } else {
                    // The cache is written before Success is returned. Every failure path leaves
                    // the cache untouched.
                    commerceProfileCache.cachedAccountNumber.value = account.accountNumber
                    Success(account.accountNumber)
                }
            }
            is HttpErrorResult -> Failure(PrireVanAccountException(Exception(result.body)))
            else -> Failure(PrireVanAccountException((result as app.api.result.ExceptionResult).cause))
        }
}
