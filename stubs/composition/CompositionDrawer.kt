// Bridge for a renamed library name: lottie-compose's drawing of a composition on a Canvas (the
// body of its LottieAnimation), handing on to the library's LottieDrawable.
package composition

import android.graphics.Matrix
import android.graphics.Rect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import kotlin.math.roundToInt

class CompositionDrawer(
    private val bounds: Rect,
    private val contentScale: ContentScale,
    private val alignment: Alignment,
    private val matrix: Matrix,
    private val drawable: LottieDrawable,
    private val applyShadowToLayers: Boolean,
    private val renderMode: RenderMode,
    private val asyncUpdates: AsyncUpdates,
    private val composition: LottieComposition,
    private val fontMap: Map<*, *>?,
    private val outlineMasksAndMattes: Boolean,
    private val applyOpacityToLayers: Boolean,
    private val maintainOriginalImageBounds: Boolean,
    private val clipToCompositionBounds: Boolean,
    private val clipTextToBoundingBox: Boolean,
    private val progress: () -> Float,
    @Suppress("unused") private val bitmapState: MutableState<Any?>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        drawIntoCanvas { canvas ->
            val compositionSize = Size(bounds.width().toFloat(), bounds.height().toFloat())
            val scale = contentScale.computeScaleFactor(compositionSize, size)
            val scaled = IntSize((compositionSize.width * scale.scaleX).roundToInt(), (compositionSize.height * scale.scaleY).roundToInt())
            val offset = alignment.align(scaled, IntSize(size.width.roundToInt(), size.height.roundToInt()), layoutDirection)
            matrix.reset()
            matrix.preTranslate(offset.x.toFloat(), offset.y.toFloat())
            matrix.preScale(scale.scaleX, scale.scaleY)
            // Only the settings below reach the drawable. Unlike lottie-compose's LottieAnimation,
            // this draw sets no merge paths, safe mode or dynamic properties, and it never reads
            // the bitmap state it is given.
            drawable.setComposition(composition)
            drawable.setRenderMode(renderMode)
            drawable.setAsyncUpdates(asyncUpdates)
            drawable.setApplyingShadowToLayersEnabled(applyShadowToLayers)
            drawable.setOutlineMasksAndMattes(outlineMasksAndMattes)
            drawable.setApplyingOpacityToLayersEnabled(applyOpacityToLayers)
            drawable.setMaintainOriginalImageBounds(maintainOriginalImageBounds)
            drawable.setClipToCompositionBounds(clipToCompositionBounds)
            drawable.setClipTextToBoundingBox(clipTextToBoundingBox)
            @Suppress("UNCHECKED_CAST")
            drawable.setFontMap(fontMap as Map<String, android.graphics.Typeface>?)
            drawable.setProgress(progress())
            drawable.setBounds(0, 0, bounds.width(), bounds.height())
            drawable.draw(canvas.nativeCanvas, matrix)
        }
    }
}
