/*
 * Wraps a State as a one-argument function for layer and offset modifiers and switches on variant.
 * Callers must pass a GraphicsLayerScope for variant 0 and a Density for any other variant, or the
 * casts fail.
 */
package app.ui.util3

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

// Variant 0 applies the state's alpha in a graphics layer; the other variants offset vertically by the state's Dp value.
class LayerOffsetLambda(
    val state: State<*>,
    val variant: Int
) : (Any) -> Any {
    override fun invoke(obj: Any): Any {
        return when (variant) {
            0 -> {
                val graphicsLayer = obj as GraphicsLayerScope
                graphicsLayer.transformOrigin = TransformOrigin.Center
                graphicsLayer.alpha = (state.value as Number).toFloat()
                Unit
            }
            1 -> {
                // The Dp value is rounded to whole pixels, so 8.dp at density 2 gives IntOffset(0,
                // 16), which moves the content down only.
                val density = obj as Density
                IntOffset(0, density.roundToPx(state.value as Dp))
            }
            else -> {
                val density = obj as Density
                IntOffset(0, density.roundToPx(state.value as Dp))
            }
        }
    }
}
