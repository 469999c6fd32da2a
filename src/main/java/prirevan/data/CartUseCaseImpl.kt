/*
 * Sends a retail order id to the order API's perks submission endpoint and turns the API result
 * into a repository result. The app check token is fetched first, and the request is built only
 * once that token is non-empty. The raw result then goes through the inherited handleApiResult
 * before it is mapped, so that handler sees every outcome, errors included.
 */
package prirevan.data

import app.api.result.ExceptionResult
import app.api.result.HttpErrorResult
import app.api.result.SuccessResult
import app.config.AppCheckTokenProvider
import app.order.ApiErrorHandler
import app.order.AppCheckStore
import com.evdarex.diy.core.data.retrofit.ServiceCallError
import com.evdarex.diy.service.order.data.api.model.PrireVanRequest
import com.evdarex.diy.service.order.domain.InvalidAppCheckException
import orderapi.OrderApi
import repository.result.Failure
import repository.result.Success
import repository.result.results

/**
 * Submits paint perks for a retail order. An empty app check token gives a failure without a call.
 */
class CartUseCaseImpl (
    val tokenFetcher: AppCheckTokenProvider,
    val perksApi: OrderApi,
    override val retryState: AppCheckStore
) : CartUseCase, ApiErrorHandler {

    override suspend fun submitPrireVan(retailOrderId: String): results {
        val token = tokenFetcher.currentToken()
        if (token.isEmpty()) return Failure(InvalidAppCheckException())
        val request = PrireVanRequest(retailOrderId)
        // The token goes as its own argument, while the retail order id travels inside the request
        // object.
        val result = perksApi.submitPrireVan(token, request)
        // This runs before mapping on every outcome. retryState is overridden in the constructor
        // to meet the ApiErrorHandler contract.
        handleApiResult(result)
        // Success carries only Unit, so callers learn that the submit went through but get no
        // body. An exception keeps its cause. Any other result is treated as an HttpErrorResult,
        // whose code and body become a ServiceCallError.
        return when (result) {
            is SuccessResult -> Success(Unit)
            is ExceptionResult -> Failure(result.cause)
            else -> (result as HttpErrorResult).let { Failure(ServiceCallError(it.code, it.body)) }
        }
    }

}
