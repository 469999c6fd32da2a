package app.scene

import app.account3.WelcomeMessageBuilder
import app.api.result.ExceptionResult
import app.api.result.HttpErrorResult
import app.api.result.SuccessResult
import app.media.MediaCache
import app.media.SampleEntry
import app.support.util.AppHelpers2
import com.evdarex.diy.service.authentication.domain.AuthenticatedUser
import kotlinx.coroutines.flow.update
import repository.result.Failure
import repository.result.Result
import repository.result.Success

internal class SyncSamplesLambda {
    suspend fun refreshFavorites(vm: VisualizerViewModel) {
        // update may rerun this block if the state changes concurrently, so the repository can be
        // read more than once.
        vm.visualizeState.update { state ->
            val favorites = vm.repository.loadTimestampsByName().map { summary ->
                summary.toFavorite(isInsideBrightness = summary.identifier == null)
            }
            state.copy(favorites = favorites, favoritesLoaded = true)
        }
    }
    suspend fun syncSamples(cache: MediaCache): Result {
        // Read before replaceAll so that SKUs no longer returned by the server can be removed
        // afterwards.
        val existingSkus = cache.sampleStore.readAll().map { it.sku }
        val key = cache.localeProvider.resolveLocale()
        val country = AppHelpers2.getMobileRegionCode(key)
        // On either failure the store is left untouched; HTTP errors carry no cause.
        return when (val result = cache.sampleApi.fetchSamples(country)) {
            is SuccessResult -> {
                val activeSamples = result.value.filter { it.active }
                val entries = activeSamples.map { sample ->
                    SampleEntry(
                        sku = sample.sku,
                        itemType = sample.itemType,
                        basePrice = sample.basePrice,
                        description = sample.description,
                        swNumber = sample.color,
                        country = country,
                    )
                }
                cache.sampleStore.replaceAll(entries)
                // Removes previously stored SKUs that are absent or inactive in the new fetch,
                // scanning the active list once per SKU.
                cache.sampleStore.deleteBySkus(existingSkus.filterNot { sku ->
                    activeSamples.any { it.sku == sku }
                })
                Success(Unit)
            }
            is ExceptionResult -> Failure(error = result.cause)
            is HttpErrorResult -> Failure(error = null)
        }
    }
    suspend fun loginSnackbar(builder: WelcomeMessageBuilder, user: AuthenticatedUser) {
        builder.messageFactory.state.update {
            builder.resolveLoginState(user)
        }
    }
}
