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
import tiles.LoadState
import app.feature.tiles.LoadingPlaceholder
import app.feature.tiles.PromoCarouselItem
import app.version.FeatureFlags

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

    val uiState = n_2.c(CarouselState(carouselUIState = LoadingPlaceholder()))
    /**
     * Filled by loadCarouselItemsSuspend before it calls publishState.
     */
    internal var promoItemsOverride: List<PromoCarouselItem> = emptyList()
    internal var colorsTag: String? = null

    internal fun publishState() {
        val items = promoItemsOverride
        // The isNotEmpty check is needed because all returns true on an empty list.
        val allFailed = items.isNotEmpty() && items.all { it.status == LoadState.Error }
        val filteredItems = items.filter { it.status != LoadState.Error }
        // Nothing to show when there are no items or every item failed
        val state = when {
            // For example, three items with one Error give Content with itemCount 2; two items
            // that are both Error give FullError.
            items.isEmpty() || allFailed -> FullError()
            else -> Content(itemCount = filteredItems.size, items = filteredItems)
        }
        // Repeats until the call returns true; the new state does not depend on the value read.
        do {
            val current = uiState.value
        } while (!uiState.k(current, CarouselState(carouselUIState = state)))
    }

    internal fun toCarouselItem(colorCard: ColorCard): FeatureTile? {
        val fullImageUrl = imageUrlProvider.endpoints.baseUrl + z_2.H(colorCard.image.path, "/")
        // The cq:lastModified metadata value becomes the tile title, or an empty string when
        // absent.
        val timeStamp = colorCard.metadata.calendarMetadata.find { it.name == "cq:lastModified" }?.value

        val imageUrl = AemImage(imageUrl = fullImageUrl)
        // Ids other than coty, cotm and colormix give null, which the loader drops through
        // mapNotNull.
        return when (colorCard.id) {
            "coty" -> FunctionItem(
                imageUrl = imageUrl,
                title = timeStamp ?: "",
                subTitle = colorCard.subtitle.filter { !z3_2.u(it) },
                colorHexValue = colorCard.colorHexValue ?: "f6f5f0",
                linkType = "COTY",
                onClick = ::navigateToColorDetail
            )

            "cotm" -> FunctionItem(
                imageUrl = imageUrl,
                title = timeStamp ?: "",
                subTitle = colorCard.subtitle.filter { !z3_2.u(it) },
                colorHexValue = colorCard.colorHexValue ?: "f6f5f0",
                linkType = "COTM",
                onClick = ::navigateToColorDetail
            )

            "colormix" -> ColorMixItem(
                imageUrl = imageUrl,
                title = timeStamp ?: "",
                subTitle = ColorCollection.ColorMixForecast2026.displayName(),
                onClick = ::navigateToColorCollection
            )

            else -> null
        }
    }

    /**
     * The when has no else branch, so it compiles only while these two types cover every
     * FeatureTile. Tiles whose lookup returns null are dropped from the carousel.
     */
    internal suspend fun hasResolvedEntry(item: FeatureTile): Boolean {
        return when (item) {
            is FunctionItem -> colorCollectionRepository.getColorDetail(item.identifier) != null
            is ColorMixItem -> colorMixRepository.getSwatches(item.identifier).value != null
        }
    }
}
