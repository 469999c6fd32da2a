/*
 * Retrofit service with one suspending GET that fetches view details wrapped in ApiResult,
 * substituting the locale into the {locale} segment after the semicolon.
 */
package app.aem;

import com.evdarex.diy.core.data.retrofit.ApiResult;
import com.evdarex.diy.service.aem.data.datasource.api.models.AemViewDetailsResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AemContentApi {
    @GET("content-api/getViewDetailsByLocale;locale={locale}")
    Object getViewDetails(@Path("locale") String locale, Continuation<? super ApiResult<AemViewDetailsResponse>> continuation);
}
