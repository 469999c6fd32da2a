/*
 * Retrofit interface with one suspending GET that returns the payment session for card entry,
 * wrapped in ApiResult.
 */
package paymentapi;

import com.evdarex.diy.core.data.retrofit.ApiResult;
import com.evdarex.diy.service.payment.data.api.models.PaymentSessionResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface CardEntryApi {
    /**
     * Retrofit sends the first argument as the App Check header and every other parameter as a
     * named query value. orderId and monetaryAmount are sent as numbers, and the Continuation
     * makes this a Kotlin suspend call.
     */
    @GET("colorsamples/payment/mobile/entries/cardentries")
    Object fetchCardEntries(@Header("X-Firebase-AppCheck") String str, @Query("systemName") String str2, @Query("countryCode") String str3, @Query("channel") String str4, @Query("currencyCode") String str5, @Query("locale") String str6, @Query("unitType") String str7, @Query("paymentMethodType") String str8, @Query("pageType") String str9, @Query("orderId") int i11, @Query("responseUrl") String str10, @Query("monetaryAmount") long j11, @Query("storeNumber") String str11, Continuation<? super ApiResult<PaymentSessionResponse>> continuation);
}
