/*
 * Declares the shared colour service's endpoints as Retrofit methods. Each takes a Continuation,
 * returns Object and delivers its result wrapped in ApiResult. The four catalogue reads take a
 * language_id query. The three saved-colour calls take an Authorization header instead, and the
 * two that change data also send a request body.
 */
package colorapi;

import com.evdarex.diy.core.data.retrofit.ApiResult;
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorDetailApiModel;
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorFamilyApiModel;
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorSummaryApiModel;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ColorApi {
    /**
     * Returns the summary list of all colours in the given language.
     */
    @GET("shared-color-service/colors")
    Object fetchColors(
            @Query("language_id")String languageId,
            Continuation<? super ApiResult<List<ColorSummaryApiModel>>> continuation
    );

    /**
     * The identifier is placed in the URL path, and Retrofit URL-encodes path values by default.
     */
    @GET("shared-color-service/color/byColorNumber/{identifier}")
    Object fetchColorByNumber(
            @Path("identifier")String identifier,
            @Query("language_id")String languageId,
            Continuation<? super ApiResult<ColorDetailApiModel>> continuation
    );

    /**
     * Lists every colour group in the given language.
     */
    @GET("shared-color-service/color/group/all")
    Object fetchColorFamilies(
            @Query("language_id")String languageId,
            Continuation<? super ApiResult<List<ColorFamilyApiModel>>> continuation
    );

    /**
     * Returns the detailed colours of one group, found by the group identifier in the path.
     */
    @GET("shared-color-service/color/byGroup/identifier/{groupIdentifier}")
    Object fetchColorsByGroup(
            @Path("groupIdentifier")String groupIdentifier,
            @Query("language_id")String languageId,
            Continuation<? super ApiResult<List<ColorDetailApiModel>>> continuation
    );

    /**
     * The account's saved colours. authorization is "Bearer " and the session's JWT.
     */
    @retrofit2.http.GET("shared-color-service/saved/colors")
    Object getSavedColors(
            @retrofit2.http.Header("Authorization") String authorization,
            Continuation<? super ApiResult<List<com.evdarex.diy.service.favorites.data.api.models.SavedColorResponse>>> continuation
    );

    /**
     * Saves several colours in one request and answers with a SavedColorsResponse. Unlike the
     * read, which uses saved/colors, this write goes under the color-expert path.
     */
    @retrofit2.http.POST("shared-color-service/color-expert/saved/colors")
    Object batchSaveColors(
            @retrofit2.http.Body com.evdarex.diy.service.favorites.data.api.models.BatchSaveColorsRequest request,
            @retrofit2.http.Header("Authorization") String authorization,
            Continuation<? super ApiResult<com.evdarex.diy.service.favorites.data.api.models.SavedColorsResponse>> continuation
    );

    @retrofit2.http.HTTP(method = "DELETE", path = "shared-color-service/color-expert/saved/colors", hasBody = true)
    Object deleteSavedColors(
            @retrofit2.http.Body com.evdarex.diy.service.favorites.data.api.models.DeleteSavedColorsRequest request,
            @retrofit2.http.Header("Authorization") String authorization,
            Continuation<? super ApiResult<com.evdarex.diy.service.favorites.data.api.models.SavedColorsResponse>> continuation
    );
}
