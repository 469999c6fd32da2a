package paymentapi;

import com.evdarex.diy.core.data.retrofit.ApiResult;
import com.evdarex.diy.service.payment.data.api.models.PaymentSessionResponse;

import ka0.f_2;
import ka0.i_2;
import ka0.t_2;

import kotlin.coroutines.Continuation;

/**
 * Suspending call whose result is wrapped in ApiResult. orderId is an int and monetaryAmount is a
 * long.
 */
public interface CardEntryApi {
    @f_2("colorsamples/payment/mobile/entries/cardentries")
    Object fetchCardEntries(@i_2("X-Firebase-AppCheck") String str, @t_2("systemName") String str2, @t_2("countryCode") String str3, @t_2("channel") String str4, @t_2("currencyCode") String str5, @t_2("locale") String str6, @t_2("unitType") String str7, @t_2("paymentMethodType") String str8, @t_2("pageType") String str9, @t_2("orderId") int i11, @t_2("responseUrl") String str10, @t_2("monetaryAmount") long j11, @t_2("storeNumber") String str11, Continuation<? super ApiResult<PaymentSessionResponse>> continuation);
}
