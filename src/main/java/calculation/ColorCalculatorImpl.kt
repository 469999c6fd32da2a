package calculation

import android.graphics.Bitmap
import app.colormodel.ColorSummaryEntityModel
import app.dalroren.AnalyticsModule
import app.dalroren.UploadTarget
import app.featureflags.ExteriorVisualizerFlag
import app.invalidation.ColorRepository
import calculator.ColorCalculator
import calculator.RecommendedColor
import k50.y_2
import kotlinx.coroutines.async
import stores.CacheStore
import stores.OfflineQueue
import stores.SettingsStore

/**
 * Recommends the paint colours nearest to a photo's main colours: the photo's main colours are
 * found (PhotoPalette), each is matched to the catalogue's paint colour nearest to it in Lab, and
 * a paint gets the share of the photo of every main colour it matched. The paints with the largest
 * shares come first. The work runs in the app's background scope; the result is cached and kept
 * in Recommendations.db under the photo's key.
 */
class ColorCalculatorImpl(
    private val analytics: AnalyticsModule,
    private val settingsStore: SettingsStore,
    private val colorRepository: ColorRepository,
    private val cacheStore: CacheStore,
    private val offlineQueue: OfflineQueue,
    private val exteriorVisualizerFlag: ExteriorVisualizerFlag,
    private val uploadTarget: UploadTarget,
    private val scope: y_2,
) : ColorCalculator {

    override suspend fun recommend(photo: Bitmap): List<RecommendedColor> {
        val palette = PhotoPalette.mainColors(photo, MAIN_COLORS)
        val key = photoKey(palette)
        cacheStore.get(key)?.let { return it }
        return scope.async {
            val recommendations = PaintMatching.nearestPaints(palette, colorRepository.paintColors(), RECOMMENDATIONS)
            colorRepository.saveRecommendations(key, recommendations.map { it.identifier })
            cacheStore.put(key, recommendations)
            analytics.logEvent("color_recommendations", mapOf("count" to recommendations.size))
            recommendations
        }.await()
    }

    companion object {
        /** How many main colours a photo is reduced to. */
        const val MAIN_COLORS = 6

        /** How many paint colours are recommended at most. */
        const val RECOMMENDATIONS = 4

        /** One photo's key: the same main colours give the same key. */
        private fun photoKey(palette: List<PaletteColor>): Int =
            palette.map { listOf(it.lab.l.toInt(), it.lab.a.toInt(), it.lab.b.toInt(), (it.share * 100).toInt()) }.hashCode()
    }
}
