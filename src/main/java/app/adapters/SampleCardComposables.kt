package app.adapters

import adapters.CartScreen
import adapters.SampleOrderState
import androidx.compose.runtime.Composer
import app.runtime.callComposable

/** The sample sheet (adapters/ColorSampleComposables.kt's CartScreen) with the composer passed by hand (app/colordetail/ScreenLambda2.kt kind 9). */
object SampleCardComposables {
    @JvmStatic
    fun sampleCard(
        state: SampleOrderState,
        onAction: (Any?) -> Unit,
        onBack: () -> Unit,
        onConfirm: () -> Unit,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = callComposable(composer) { CartScreen(state, onAction, onBack, onConfirm) }
}
