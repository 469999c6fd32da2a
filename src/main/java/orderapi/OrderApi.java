/*
 * Declares the Retrofit endpoints for colour-sample orders and the paint-perks account. Each takes
 * a Continuation and delivers its result wrapped in ApiResult. Submitting an order and the two
 * paint-perks calls send an X-Firebase-AppCheck header, while creating and fetching an order do
 * not. The two submit calls answer with ApiResult<Unit>, so they report only success or failure.
 */
package orderapi;

import com.evdarex.diy.core.data.retrofit.ApiResult;
import com.evdarex.diy.service.order.data.api.model.CreateOrderRequest;
import com.evdarex.diy.service.order.data.api.model.OrderAddressRequest;
import com.evdarex.diy.service.order.data.api.model.OrderDetailsResponse;
import com.evdarex.diy.service.order.data.api.model.PrireVanRequest;
import com.evdarex.diy.service.order.data.api.model.PrireVanResponse;
import com.evdarex.diy.service.order.data.api.model.SubmitOrderRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface OrderApi {
    /**
     * This is a POST: it sends an OrderAddressRequest body for the order id in the path and
     * answers with that order's details.
     */
    @POST("colorsamples/orders/{orderId}")
    Object fetchOrder(
            @Path("orderId")String orderId,
            @Body() OrderAddressRequest orderAddressRequest,
            Continuation<? super ApiResult<OrderDetailsResponse>> continuation
    );

    /**
     * The App Check token comes first, ahead of the path and body arguments.
     */
    @POST("colorsamples/orders/mobile/{orderId}/submit")
    Object submitOrder(

            @Header("X-Firebase-AppCheck") String firebaseAppCheck,
            @Path("orderId")String orderId,
            @Body() SubmitOrderRequest submitOrderRequest,
            Continuation<? super ApiResult<Unit>> continuation
    );

    /**
     * Sends a PrireVanRequest body with no order id and reports only whether the call succeeded.
     */
    @POST("colorsamples/accounts/paint-perks")
    Object submitPrireVan(

            @Header("X-Firebase-AppCheck") String firebaseAppCheck,
            @Body() PrireVanRequest prireVanRequest,
            Continuation<? super ApiResult<Unit>> continuation
    );

    /**
     * Here the body parameter comes before the Origin header, while the other calls in this
     * interface put their header first.
     */
    @POST("colorsamples/orders")
    Object createOrder(
            @Body() CreateOrderRequest createOrderRequest, 
            @Header("Origin") String origin,
            Continuation<? super ApiResult<OrderDetailsResponse>> continuation
    );

    /**
     * The order id goes in the orderId query parameter rather than in the path, and the reply is a
     * PrireVanResponse.
     */
    @GET("colorsamples/accounts/paint-perks/match")
    Object matchPrireVan(

            @Header("X-Firebase-AppCheck") String firebaseAppCheck,
            @Query("orderId") String orderId,
            Continuation<? super ApiResult<PrireVanResponse>> continuation
    );
}
