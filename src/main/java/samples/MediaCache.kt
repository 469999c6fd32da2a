package samples

import app.experience.AuthProvider
import app.scene.SyncSamplesLambda
import samplesapi.MediaDownloader
import samplestorage.StorageDriver

/**
 * The samples sold in the app's country, kept in Samples.db: SyncSamplesLambda.syncSamples stores
 * the ones the samples service lists as active and drops those it no longer lists.
 */
class MediaCache(
    val sampleStore: StorageDriver,
    val localeProvider: AuthProvider,
    val sampleApi: MediaDownloader,
) {
    /** Fetches the samples again, for the country the app now shows (the locale receiver's call). */
    suspend fun observeStartupMetrics() {
        SyncSamplesLambda(null, null).syncSamples(this)
    }
}
