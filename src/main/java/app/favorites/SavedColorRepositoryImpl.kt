/*
 * Synchronises the user's favourite colours between the local colour store and the remote colour
 * service. syncSavedColors checks login and, for a signed-in user, runs performSync on the IO
 * dispatcher. performSync collects local favourites that have a pending remote action and passes
 * them to refreshLocalColors. That step either fetches the full server list or pushes deletes and
 * a batch save, then writes the returned "SINGLE" colours back into the store. After each
 * successful request, the last-sync time from prefs and the request and response text are recorded
 * in the analytics store; HTTP errors and exceptions become SharedColorServiceFailure.
 */
package app.favorites

import android.content.SharedPreferences
import android.database.sqlite.SQLiteException
import androidx.core.content.edit
import app.action.SavedColorEntityModel
import app.api.result.ExceptionResult
import app.api.result.HttpErrorResult
import app.api.result.SuccessResult
import app.config.JobDeduplicator
import app.credentials.AccountService
import app.credentials.ColorRepository
import app.forms2.removeSpaces
import app.sync.model.StateStore
import app.sync.model.SyncedSaveColorQAData
import colorapi.ColorApi
import colorstore.ColorSource
import com.evdarex.diy.service.authentication.data.SessionDelayable
import com.evdarex.diy.service.favorites.data.api.models.BatchSaveColor
import com.evdarex.diy.service.favorites.data.api.models.BatchSaveColorsRequest
import com.evdarex.diy.service.favorites.data.api.models.DeleteSavedColorsRequest
import com.evdarex.diy.service.favorites.data.api.models.SavedColorResponse
import com.evdarex.diy.service.favorites.domain.usecase.GigyaMissingJWTToken
import com.evdarex.diy.service.favorites.domain.usecase.SharedColorServiceFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success
import savedcolors.SavedColor
import savedcolors.SavedColorRepository
import suspendutils.runCatchingSuspend
import java.time.Instant

/**
 * Preference key for the epoch-millisecond time of the last sync. performSync writes it, and the
 * three network methods read it as 0 when it was never written.
 */
private const val LAST_SYNC_KEY = "last_saved_colors_sync"

class SavedColorRepositoryImpl(
    private val colorSource: ColorSource,
    private val colorApi: ColorApi,
    private val authProvider: SessionDelayable,
    private val prefs: SharedPreferences,
    private val loginChecker: AccountService,
    private val analytics: StateStore,
    private val appConfig: JobDeduplicator
) : ColorRepository, SavedColorRepository {

    private suspend fun pushSavedColors(colorsToDelete: List<String>) {
        if (colorsToDelete.isNotEmpty()) {
            colorSource.removeFavorites(colorsToDelete)
        }
    }

    /**
     * An empty list means nothing is pending locally, so the whole server list is fetched;
     * otherwise local changes are pushed and the responses from those calls are stored. Each
     * result keeps its server identifier as remoteIdentifier.
     */
    private suspend fun refreshLocalColors(localColorSource: List<SavedColor>) {
        val changedServerColors =
            if (localColorSource.isEmpty()) fetchSavedColors() else resolveColorChanges(
                localColorSource
            )

        // The network methods already return only "SINGLE" colours, so this filter repeats that
        // rule; any other type is never stored.
        colorSource.addAllFavorites(changedServerColors.filter { it.type == "SINGLE" }
            .map { savedColor ->
                SavedColorEntityModel(
                    identifier = k40.a0_2.L(savedColor.colorNumbers),
                    description = savedColor.description,
                    remoteIdentifier = savedColor.identifier,
                    createdDate = android.support.v4.media.session.a_2.x(
                        h50.x_2.p(
                            savedColor.updatedDate,
                            "T",
                            " ",
                            false
                        )
                    )
                )
            })

    }

    /**
     * isLocalDelete is tested first, so a colour carrying that flag and an add flag goes only into
     * the delete list. Colours with none of the four flags appear in neither list.
     */
    private suspend fun partitionColors(): Pair<List<SavedColor>, List<String>> {
        val allFavoriteColors = colorSource.getAllFavorites()

        val colorsToDelete = mutableListOf<String>()
        val colorsToAdd = mutableListOf<SavedColor>()
        allFavoriteColors.forEach { savedColor ->
            when {
                savedColor.isLocalDelete -> {
                    colorsToDelete.add(savedColor.identifier)
                }

                savedColor.isLocalAdd || savedColor.isRemoteDelete || savedColor.isRemoteAdd -> {
                    colorsToAdd.add(savedColor)
                }
            }
        }

        return Pair(colorsToAdd, colorsToDelete)
    }

    /**
     * Sends the delete with a bearer token from getJwtToken, so an empty token throws before any
     * request is made. On success it returns only the "SINGLE" entries of the response data.
     */
    suspend fun deleteSavedColors(deleteRequest: DeleteSavedColorsRequest): List<SavedColorResponse> {
        val jwtToken = getJwtToken()
        val authToken = "Bearer $jwtToken"
        return when (val response = colorApi.deleteSavedColors(deleteRequest, authToken)) {
            is SuccessResult -> {
                // With no positive stored sync time, the analytics record gets an empty date
                // instead of a formatted one.
                val lastSyncTimeMillis = prefs.getLong(LAST_SYNC_KEY, 0)
                val date = if (lastSyncTimeMillis > 0)
                    android.support.v4.media.session.a_2.n(lastSyncTimeMillis)
                else ""
                val payload = deleteRequest.toString()
                // The analytics payload holds every returned entry before the "SINGLE" filter, so
                // it can list more items than the caller receives.
                val serverPayload = response.value.data.map { it.toString() }
                analytics.add(
                    SyncedSaveColorQAData(
                        date,
                        "shared-color-service/color-expert/saved/colors",
                        "DELETE",
                        payload,
                        serverPayload
                    )
                )

                response.value.data.filter { it.type == "SINGLE" }
            }

            is HttpErrorResult -> {
                // The failure message joins status and body, for example a 401 with body "denied"
                // gives "401: denied".
                throw SharedColorServiceFailure("${response.code}: ${response.body}")
            }

            is ExceptionResult -> {
                throw SharedColorServiceFailure(response.cause.message.toString())
            }

            // ApiResult is open to the compiler; these three are all its results.
            else -> error("unexpected result $response")
        }
    }

    /**
     * Waits on authProvider for a token and rejects an empty one with the missing-token exception.
     * Every request in this class calls this first, so that exception aborts the request.
     */
    suspend fun getJwtToken(): String {
        val jwtToken = authProvider.delayBeforeRefresh()
        if (jwtToken.isEmpty())
            throw GigyaMissingJWTToken("JWT token from Gigya is empty")
        return jwtToken
    }


    suspend fun fetchSavedColors(): List<SavedColorResponse> {
        val jwtToken = getJwtToken()
        val authToken = "Bearer $jwtToken"
        return when (val response = colorApi.getSavedColors(authToken)) {
            is SuccessResult -> {
                val lastSyncTimeMillis = prefs.getLong(LAST_SYNC_KEY, 0)
                val date = if (lastSyncTimeMillis > 0)
                    android.support.v4.media.session.a_2.n(lastSyncTimeMillis)
                else ""
                // A GET carries no request body, so the recorded payload is empty.
                val payload = ""
                val serverPayload = response.value.map { it.toString() }
                analytics.add(
                    SyncedSaveColorQAData(
                        date,
                        "shared-color-service/saved/colors",
                        "GET",
                        payload,
                        serverPayload
                    )
                )
                response.value.filter { it.type == "SINGLE" }
            }

            is HttpErrorResult -> {
                throw SharedColorServiceFailure("${response.code}: ${response.body}")
            }

            is ExceptionResult -> {
                throw SharedColorServiceFailure(response.cause.message.toString())
            }

            // ApiResult is open to the compiler; these three are all its results.
            else -> error("unexpected result $response")
        }
    }

    /**
     * A signed-out user gets no network call: appConfig is reset on the IO dispatcher and the
     * result is still Success.
     */
    override suspend fun syncSavedColors(): Outcome<Unit> {
        return if (loginChecker.isLoggedIn()) {
            withContext(Dispatchers.IO) {
                performSync()
            }
        } else {
            withContext(Dispatchers.IO) {
                appConfig.reset()
            }
            return Success(Unit)
        }

    }


    /**
     * Only favourites whose pendingRemoteAction is non-null count as changes. If none exist,
     * refreshLocalColors replaces them with a full fetch. The missing-token, service and SQLite
     * exceptions become Failure; any other exception propagates.
     */
    override suspend fun performSync(): Outcome<Unit> {
        return try {
            val favoriteColors = colorSource.getAllFavorites().filter { it.pendingRemoteAction != null }
            runCatchingSuspend({ }) { refreshLocalColors(favoriteColors) }
            // Stored after the refresh step, so later analytics records carry this sync's time.
            prefs.edit { putLong(LAST_SYNC_KEY, Instant.now().toEpochMilli()) }

            Success(Unit)
        } catch (exception: GigyaMissingJWTToken) {
            Failure(exception)
        } catch (exception: SharedColorServiceFailure) {
            Failure(exception)
        } catch (exception: SQLiteException) {
            Failure(exception)
        } finally {
            colorSource.clearFavorites()
        }
    }

    private suspend fun batchSaveColors(colorsToAdd: List<SavedColor>): List<SavedColorResponse> {
        // The same space-stripped identifier fills both colorNumber and description.
        val addDtos = colorsToAdd.map { savedColor ->
            BatchSaveColor(
                colorNumber = savedColor.identifier.removeSpaces(),
                description = savedColor.identifier.removeSpaces(),
                createdTimestamp =  android.support.v4.media.session.a_2.n(savedColor.createdDate)
            )
        }
        // The request is built before the token is fetched, but nothing is sent until getJwtToken
        // has returned a non-empty token.
        val batchSaveColorsRequest = BatchSaveColorsRequest(addDtos)
        val jwtToken = getJwtToken()
        val authToken = "Bearer $jwtToken"

        return when (val response = colorApi.batchSaveColors(batchSaveColorsRequest, authToken)) {
            is SuccessResult -> {
                val lastSyncTimeMillis = prefs.getLong(LAST_SYNC_KEY, 0)
                val date = if (lastSyncTimeMillis > 0)
                    android.support.v4.media.session.a_2.n(lastSyncTimeMillis)
                else ""
                val payload = batchSaveColorsRequest.toString()
                val serverPayload = response.value.data.map { it.toString() }
                analytics.add(
                    SyncedSaveColorQAData(
                        date,
                        "shared-color-service/color-expert/saved/colors",
                        "POST",
                        payload,
                        serverPayload
                    )
                )
                response.value.data.filter { it.type == "SINGLE" }
            }

            is HttpErrorResult -> {
                throw SharedColorServiceFailure("${response.code}: ${response.body}")
            }

            is ExceptionResult -> {
                throw SharedColorServiceFailure(response.cause.message.toString())
            }

            // ApiResult is open to the compiler; these three are all its results.
            else -> error("unexpected result $response")
        }
    }

    /**
     * Worked example: A is a local add, B is a remote delete with remote id rB, and C is a remote
     * add with remote id rC. The delete request is [rB, rC], B is then removed locally by its
     * local identifier, and the batch save sends [A, C]. The batch response is returned unless it
     * is empty.
     */
    private suspend fun resolveColorChanges(localColorSource: List<SavedColor>): List<SavedColorResponse> {
        var deleteRemoteResponse = emptyList<SavedColorResponse>()
        var addBatchResponse = emptyList<SavedColorResponse>()

        val colorsToAdd = localColorSource.filter { it.isLocalAdd }
        val colorsToDeleteRemote = localColorSource.filter { it.isRemoteDelete }
        val colorsToAddRemote = localColorSource.filter { it.isRemoteAdd }
        // Remote-add colours also have their old remote copy deleted, because they are sent again
        // in the batch save below.
        val deleteRequest = colorsToDeleteRemote.map { it.remoteIdentifier } +
                colorsToAddRemote.map { it.remoteIdentifier }
        if (deleteRequest.isNotEmpty()) {
            deleteRemoteResponse =
                deleteSavedColors(DeleteSavedColorsRequest(deleteRequest))
        }
        // Only remote-delete colours leave the local store here; remote-add colours stay because
        // they are re-saved.
        if (colorsToDeleteRemote.isNotEmpty()) {
            val remoteIds = colorsToDeleteRemote.map { it.identifier }
            colorSource.removeFavorites(remoteIds)
        }
        val addRequest = colorsToAdd + colorsToAddRemote
        // When nothing needs saving, addBatchResponse stays empty, so the delete response is
        // returned instead.
        if(addRequest.isNotEmpty()) {
            addBatchResponse = batchSaveColors(addRequest)
        }
        // The batch save response wins; the delete response is used only when nothing was saved.
        return addBatchResponse.ifEmpty { deleteRemoteResponse }
    }
}
