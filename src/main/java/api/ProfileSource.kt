package api

import com.evdarex.diy.core.data.retrofit.ApiResult
import com.evdarex.diy.service.user.data.datasource.CreateProfileRequestBody
import com.evdarex.diy.service.user.data.datasource.CreateProfileResponse
import com.evdarex.diy.service.user.data.datasource.DIYAccountResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/** The user service's commerce profile endpoint. */
interface ProfileSource {
    /** Creates the user's commerce profile; authorization is the user's "Bearer" token. */
    @POST("mobile-api/commerceprofile")
    suspend fun postProfile(
        @Body profileRequest: CreateProfileRequestBody,
        @Header("Authorization") authorization: String,
    ): ApiResult<CreateProfileResponse>

    /** The user's accounts, asked for with the user's commerce session tokens. */
    @GET("mobile-api/diyaccounts")
    suspend fun fetchAccounts(
        @Header("WCToken") wcToken: String,
        @Header("WCTrustedToken") wcTrustedToken: String,
    ): ApiResult<List<DIYAccountResponse>>
}
