/*
 * Keeps the visualizer's favourites and the local sample catalogue in step with their sources. It
 * also sets the login message state from the signed-in user. When collected as a flow collector,
 * each emitted value, whatever it is, triggers a favourites reload on the view model passed in.
 * Sample syncing snapshots the stored SKUs first, then fetches by region, replaces the store and
 * prunes stale entries.
 */
package app.scene

import app.account3.WelcomeMessageBuilder
import app.api.result.ExceptionResult
import app.api.result.HttpErrorResult
import app.api.result.SuccessResult
import samples.MediaCache
import samplestorage.SampleRow as SampleEntry
import app.support.util.AppHelpers2
import com.evdarex.diy.service.authentication.domain.AuthenticatedUser
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import repository.result.Failure
import repository.result.Result
import repository.result.Success

internal class SyncSamplesLambda(
    private val viewModel: VisualizerViewModel?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : FlowCollector<Any?> {
    /** Each change of the saved colours reloads the visualizer's favourites (VisualizerSetup). */
    override suspend fun emit(value: Any?) = refreshFavorites(viewModel!!)

    suspend fun refreshFavorites(vm: VisualizerViewModel) {
        // `update` may run this block more than once under contention, so the load can repeat;
        // entries with a null identifier become inside-brightness favourites.
        vm.visualizeState.update { state ->
            val favorites = vm.repository.loadTimestampsByName().map { summary ->
                summary.toFavorite(isInsideBrightness = summary.identifier == null)
            }
            state.copy(favorites = favorites, favoritesLoaded = true)
        }
    }
    /**
     * Example: stored A, B, C; fetched A active, B inactive, D active; the store is replaced with
     * A and D, then B and C are deleted.
     */
    suspend fun syncSamples(cache: MediaCache): Result<Unit> {
        // Read before the fetch and replace, so the prune list reflects what was stored
        // beforehand.
        val existingSkus = cache.sampleStore.readAll().map { it.sku }
        val key = cache.localeProvider.resolveLocale()
        val country = with(AppHelpers2) { key.getMobileRegionCode() }
        return when (val result = cache.sampleApi.fetchSamples(country)) {
            is SuccessResult -> {
                val activeSamples = result.value.filter { it.active }
                val entries = activeSamples.map { sample ->
                    SampleEntry(
                        sku = sample.sku,
                        itemType = sample.itemType,
                        basePrice = sample.basePrice,
                        description = sample.description,
                        color = sample.color,
                        origin = country,
                    )
                }
                cache.sampleStore.replaceAll(entries)
                cache.sampleStore.deleteBySkus(existingSkus.filterNot { sku ->
                    activeSamples.any { it.sku == sku }
                })
                Success(Unit)
            }
            is ExceptionResult -> Failure(result.cause)
            is HttpErrorResult -> Failure(null)
            else -> Failure(null)
        }
    }
    suspend fun loginSnackbar(builder: WelcomeMessageBuilder, user: AuthenticatedUser) {
        // The previous state is discarded, not merged.
        builder.messageFactory.state.update {
            builder.resolveLoginState(user)
        }
    }
}
