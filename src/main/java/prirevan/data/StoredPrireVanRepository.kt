/*
 * Looks up perks for the order id held in the crypto store's current details and returns them as a
 * repository result. The id is read before the token is fetched. The match endpoint is then
 * called, and the raw result goes through the inherited handleApiResult before it is mapped.
 * Failure mapping is the same as in the cart submit path.
 */
package prirevan.data

import app.api.result.ExceptionResult
import app.api.result.HttpErrorResult
import app.api.result.SuccessResult
import app.config.AppCheckTokenProvider
import app.order.ApiErrorHandler
import app.order.AppCheckStore
import app.order.Crypto
import com.evdarex.diy.core.data.retrofit.ServiceCallError
import com.evdarex.diy.service.order.domain.InvalidAppCheckException
import orderapi.OrderApi
import repository.result.Failure
import repository.result.Success
import repository.result.results

/**
 * Fetches paint perks for the stored order id. An empty app check token gives a failure without a call.
 */
class StoredPrireVanRepository(
    val tokenFetcher: AppCheckTokenProvider,
    val storedIdStore: Crypto,
    val perksApi: OrderApi,
    override val retryState: AppCheckStore
) : CheckoutUseCase, ApiErrorHandler {

    override suspend fun fetchStoredPrireVan(): results {
        // The id is taken from detailsFlow's value at call time. It is read even when the token
        // then turns out to be empty.
        val orderId = storedIdStore.detailsFlow.value.id
        val token = tokenFetcher.currentToken()
        if (token.isEmpty()) return Failure(InvalidAppCheckException())
        val result = perksApi.matchPrireVan(token, orderId)
        handleApiResult(result)
        // Unlike the submit path, success passes the API's value on to the caller, while HTTP
        // errors keep their code and body in a ServiceCallError.
        return when (result) {
            is SuccessResult -> Success(result.value)
            is ExceptionResult -> Failure(result.cause)
            else -> (result as HttpErrorResult).let { Failure(ServiceCallError(it.code, it.body)) }
        }
    }

}
