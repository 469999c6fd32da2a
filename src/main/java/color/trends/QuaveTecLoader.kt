/*
 * Loads color trend cards from the AEM view-details API for the device locale. It picks the
 * container whose path holds the locale segment, then the fragment with id exploreQuaveTec. A
 * non-success result or any missing level yields an empty list. On debug builds the
 * ColorStateHolder flags then remove cards, point chosen card images at a nonexistent path and can
 * cap the count.
 */
package color.trends

import app.aem.AemContentApi
import app.api.result.SuccessResult
import app.cards.ColorStateHolder
import app.credentials.DefaultLocaleProvider
import app.utils.toHyphenLocaleTag
import app.version.FeatureFlags
import quavetec.QuaveTecSource as ColorTrendsSource
import com.evdarex.diy.service.aem.data.datasource.api.models.AemViewDetailsResponse
import com.evdarex.diy.service.aem.data.datasource.api.models.ColorCard

class QuaveTecLoader(
    val api: AemContentApi,
    val localeProvider: DefaultLocaleProvider,
    /** Debug builds only: drop/break/limit overrides for the color cards. */
    val favoriteStore: ColorStateHolder,
    val featureFlags: FeatureFlags,
) : ColorTrendsSource {

    override suspend fun loadColorCards(): List<ColorCard> {
        // The tag is lowercased, so container paths must contain it in lowercase between slashes
        // to match.
        val localeTag = localeProvider.resolveLocale().toHyphenLocaleTag().lowercase()
        val result = api.getViewDetails(localeTag)

        if (result !is SuccessResult<*>) return emptyList()

        val response = (result as SuccessResult<AemViewDetailsResponse>).value
        val cards = response.data.containerModelList.items
            .firstOrNull { "/$localeTag/" in it.path }
            ?.contentFragments
            ?.firstOrNull { it.id == "exploreQuaveTec" }
            ?.cards
            ?: emptyList()

        if (!featureFlags.isDebugBuild()) return cards

        val flags = favoriteStore.state.value

        val dropped = cards.filter { it.id !in flags.dropCardIds }
        val broken = dropped.map { card ->
            if (card.id in flags.breakImageForIds) {
                card.copy(image = card.image.copy("/__broken__/does_not_exist.jpg"))
            } else {
                card
            }
        }
        // The limit applies after dropping, so it counts only the remaining cards.
        val limit = flags.limitColorTrendCards
        return if (limit != null) {
            broken.take(limit)
        } else {
            broken
        }
    }
}
