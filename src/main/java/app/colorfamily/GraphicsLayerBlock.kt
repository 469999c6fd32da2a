/*
 * Graphics-layer block for a parallax header that renders offscreen, applies the given alpha only
 * when clip is true, and shifts the layer up by half the scroll offset (scroll 200 gives
 * translationY −100).
 */
package app.colorfamily

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.ui.components.ScrollBundle

internal class GraphicsLayerBlock(
    private val clip: Boolean,
    private val alpha: Float,
    private val shadow: ScrollBundle
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(layer: GraphicsLayerScope) {
        layer.compositingStrategy = CompositingStrategy.Offscreen
        layer.alpha = if (clip) alpha else 1.0f
        // Parallax: move at half the scroll speed
        layer.translationY = shadow.scrollState.value * -0.5f
    }
}
