/*
 * Builds the colour carousel and publishes its loading, error or content state through uiState.
 * Fetched colour cards are mapped to tiles, and each tile's backing data is checked before it is
 * shown. The loader in LoadCarouselItemsSuspend fills promoItemsOverride and colorsTag, then calls
 * publishState, which reads promoItemsOverride. Each tile holds a reference to a navigation
 * method, so a tap on a tile goes back through colorCardRepository.
 */
package colors.carousel

import androidx.lifecycle.ViewModel
import app.color.data.BookmarkStore
import app.colors2.ColorCollection
import quavetec.QuaveTecSource
import com.google.android.gms.internal.measurement.z3_2
import com.evdarex.diy.service.aem.data.datasource.api.models.ColorCard
import app.config.ApiEndpointProvider
import app.nav.deeplink.DeepLinkNavigator
import app.experience.AuthProvider
import app.experience.ExperienceResolver
import h50.z_2
import n50.n_2
import app.palette.SwatchRepository
import app.feature.tiles.AemImage
import app.feature.tiles.ColorMixItem
import app.feature.tiles.Content
import app.feature.tiles.FeatureTile
import app.feature.tiles.FullError
import app.feature.tiles.FunctionItem
import app.feature.tiles.LoadState
import app.feature.tiles.LoadingPlaceholder
import app.feature.tiles.PromoCarouselItem
import app.version.FeatureFlags
import app.colors.navigation.ToColorDetailDirections
import app.color.data.ColorDetailSource

class CarouselViewModel(
    private val colorCardRepository: DeepLinkNavigator,
    private val colorMixRepository: SwatchRepository,
    private val colorCollectionRepository: BookmarkStore,
    internal val featureFlags: ExperienceResolver,
    internal val colorCardFetcher: QuaveTecSource,
    private val imageUrlProvider: ApiEndpointProvider,
    private val colorMetadataMapper: FeatureFlags,
    private val authStatusProvider: AuthProvider
) : ViewModel() {

    /**
     * Starts as the loading placeholder and stays there until a load publishes content or an
     * error.
     */
    val uiState = n_2.c(CarouselState(carouselUIState = LoadingPlaceholder()))
    /**
     * The loader sets this only when some tiles resolved, so a load that yields no tiles leaves
     * the previous list here.
     */
    internal var promoItemsOverride: List<PromoCarouselItem> = emptyList()
    /**
     * Set to the targetScreen of the last load that did not throw.
     */
    internal var colorsTag: String? = null

    internal fun publishState() {
        val items = promoItemsOverride
        // allFailed needs a non-empty list because all is true on an empty one; the empty case is
        // handled separately below.
        val allFailed = items.isNotEmpty() && items.all { it.status == LoadState.Error }
        // Example: three items with one in Error give Content(2, ...), while three items all in
        // Error give FullError.
        val filteredItems = items.filter { it.status != LoadState.Error }
        // Nothing to show when there are no items or every item failed
        val state = when {
            items.isEmpty() || allFailed -> FullError()
            else -> Content(filteredItems.size, ArrayList(filteredItems))
        }
        // Repeats, rereading uiState.value each time, until k returns true for the current value
        // and the new state.
        do {
            val current = uiState.value
        } while (!uiState.k(current, CarouselState(carouselUIState = state)))
    }

    internal fun toCarouselItem(colorCard: ColorCard): FeatureTile? {
        // The image path passes through z_2.H with "/" before it is appended to the base URL from
        // the endpoint provider.
        val fullImageUrl = imageUrlProvider.endpoints().baseUrl + z_2.H(colorCard.image.path, "/")
        // The timestamp comes from the cq:lastModified metadata entry; when that entry is missing,
        // the tile gets an empty string instead.
        val timeStamp = colorCard.metadata.calendarMetadata.find { it.name == "cq:lastModified" }?.value

        val imageUrl = AemImage(fullImageUrl)
        // Only the coty, cotm and colormix ids become tiles, and the loader's mapNotNull drops the
        // null returned for any other id. Both function tiles fall back to a fixed hex string when
        // colorHexValue is null, and they drop subtitles that z3_2.u accepts.
        return when (colorCard.id) {
            "coty" -> FunctionItem(
                imageUrl,
                timeStamp ?: "",
                colorCard.colorHexValue ?: "f6f5f0",
                colorCard.subtitle.filter { !z3_2.u(it) },
                "COTY",
                ::navigateToColorDetail
            )

            "cotm" -> FunctionItem(
                imageUrl,
                timeStamp ?: "",
                colorCard.colorHexValue ?: "f6f5f0",
                colorCard.subtitle.filter { !z3_2.u(it) },
                "COTM",
                ::navigateToColorDetail
            )

            "colormix" -> ColorMixItem(
                imageUrl,
                timeStamp ?: "",
                ColorCollection.ColorMixForecast2026.identifier,
                ::navigateToColorCollection
            )

            else -> null
        }
    }

    /**
     * Tiles whose lookup returns null, and tiles of other kinds, are dropped from the carousel.
     */
    internal suspend fun hasResolvedEntry(item: FeatureTile): Boolean {
        // A FunctionItem needs a colour detail from colorCollectionRepository, viewed as
        // ColorDetailSource, and a ColorMixItem needs a non-null swatches value.
        return when (item) {
            is FunctionItem -> (colorCollectionRepository as ColorDetailSource).getColorDetail(item.identifier) != null
            is ColorMixItem -> colorMixRepository.getSwatches(item.identifier).value != null
            else -> false
        }
    }

    /** Opens the colour's details; the label goes along as the colour argument. */
    internal fun navigateToColorDetail(identifier: String, label: String) {
        // Passed as the tap callback of each FunctionItem built in toCarouselItem.
        colorCardRepository.dispatchResult(ToColorDetailDirections(identifier, label))
    }

    /** Opens the colour collection of the given identifier. */
    internal fun navigateToColorCollection(identifier: String) {
        // Passed as the tap callback of the colour mix tile, with null as the second argument.
        colorCardRepository.navigateToColorGroup(identifier, null)
    }
}
