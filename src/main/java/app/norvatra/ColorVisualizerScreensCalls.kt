package app.norvatra

import androidx.compose.runtime.Composer
import app.commerce.CommerceSettings
import app.experience.ExperienceResolver
import app.runtime.callComposable

/**
 * ColorVisualizerScreensKt.kt's composables as adapters/ComposeLambdaDispatcher.kt calls them, with
 * the composer passed by hand: the colour-ideas landing (case 15) and the disabled colour bar's
 * restart (case 14), which reads the experience the app runs in.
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
}
