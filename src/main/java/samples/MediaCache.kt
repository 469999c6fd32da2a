package samples

import app.api.result.ExceptionResult
import app.api.result.HttpErrorResult
import app.api.result.SuccessResult
import app.experience.AuthProvider
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success
import samplesapi.MediaDownloader
import samplestorage.SampleRow
import samplestorage.StorageDriver

/**
 * The samples sold in the app's country, kept in Samples.db: [syncSamples] stores the ones the
 * samples service lists as active and drops those it no longer lists.
 */
class MediaCache(
    val sampleStore: StorageDriver,
    val localeProvider: AuthProvider,
    val sampleApi: MediaDownloader,
) {
    suspend fun syncSamples(): Outcome<*> {
        // Read before replaceAll so that SKUs no longer returned by the server can be removed
        // afterwards.
        val existingSkus = sampleStore.readAll().map { it.sku }
        val country = localeProvider.resolveLocale().country
        // On either failure the store is left untouched; HTTP errors carry no cause.
        return when (val result = sampleApi.fetchSamples(country)) {
            is SuccessResult -> {
                val activeSamples = result.value.filter { it.active }
                sampleStore.replaceAll(activeSamples.map { SampleRow(it.sku, it.itemType, it.basePrice, it.description, it.color, country) })
                sampleStore.deleteBySkus(existingSkus.filterNot { sku -> activeSamples.any { it.sku == sku } })
                Success(Unit)
            }
            is ExceptionResult -> Failure<Unit>(result.cause)
            else -> Failure<Unit>(null)
        }
    }

    /** Fetches the samples again, for the country the app now shows (the locale receiver's call). */
    suspend fun observeStartupMetrics() {
        syncSamples()
    }
}
