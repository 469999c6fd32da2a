package samples

import app.scene.SyncSamplesLambda
import samplestorage.StorageDriver

/** The samples (by sku) each colour can be ordered as, for the order's line items. */
class SessionStore(
    private val sampleStore: StorageDriver,
    private val mediaCache: MediaCache,
) {
    /** Colour number to its samples, each named by its type ("CC", "PS"); fetched first when none are stored. */
    suspend fun loadLineItemMap(): Map<String, List<SampleVariant>> {
        if (sampleStore.readAll().isEmpty()) SyncSamplesLambda(null, null).syncSamples(mediaCache)
        return sampleStore.readAll()
            .groupBy { it.color }
            .mapValues { (_, rows) -> rows.map { SampleVariant(name = it.itemType, id = it.sku) } }
    }
}

/** One sample of a colour: its type ([name]) and its sku ([id]). */
data class SampleVariant(val name: String, val id: String)
