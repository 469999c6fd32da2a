package samplesapi

import com.evdarex.diy.core.data.retrofit.ApiResult
import com.evdarex.diy.service.samples.data.datasource.SampleApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The samples service: the samples (colour chips, peel-and-stick sheets) sold in a country. */
interface MediaDownloader {
    @GET("colorsamples/samples")
    suspend fun fetchSamples(@Query("country") country: String): ApiResult<List<SampleApiResponse>>
}
