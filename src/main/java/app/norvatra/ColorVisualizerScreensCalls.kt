package app.norvatra

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.colordetail.ColorBarItem
import app.colors.BasicColorDetails
import app.commerce.CommerceSettings
import app.dalroren.BridgeColor
import app.experience.ExperienceResolver
import app.runtime.callComposable

/**
 * ColorVisualizerScreensKt.kt's composables as adapters/ComposeLambdaDispatcher.kt calls them, with
 * the composer passed by hand: the colour-ideas landing (case 15) and the disabled colour bar's
 * restart (case 14), which reads the experience the app runs in; app/colordetail/ScreenLambda2.kt's
 * recommendations pager over the photo (kind 14) and a colour's bar with its add-to-cart (kind 15).
 */
object ColorVisualizerScreensKt {
    @JvmStatic
    fun landingScreen(
        clearCRT: () -> Unit,
        onDismiss: () -> Unit,
        toCamera: () -> Unit,
        logAnalyticsForUploadPhoto: (Any?) -> Any?,
        toGallery: () -> Unit,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = callComposable(composer) { ColorIdeasPopup(clearCRT, onDismiss, toCamera, { logAnalyticsForUploadPhoto(it) }, toGallery) }

    @JvmStatic
    fun visualizer(experience: ExperienceResolver, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) { DisabledColorBar(CommerceSettings(experience)) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun RecommendationsPanel(
        pagerState: PagerState,
        pages: List<*>,
        imagePath: String,
        color: BridgeColor,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = callComposable(composer) { PagerWithVisualizer(pagerState, pages as List<@Composable () -> Unit>, imagePath, color) }

    @JvmStatic
    fun AddToCartSection(
        experience: ExperienceResolver,
        color: BasicColorDetails,
        showAddToCartModal: () -> Unit,
        navigateToColorDetail: () -> Unit,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = callComposable(composer) {
        ColorBar(CommerceSettings(experience), ColorBarItem(color.swNumber, color.name, color.color, color.textColor), showAddToCartModal, navigateToColorDetail)
    }
}
