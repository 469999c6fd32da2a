/*
 * Builds a GradientDrawable from the shape, color selector and corner spec, and returns it with
 * elevation and borderWidth in a DrawableResult. Colors resolve against the Context and fall back
 * to transparent when a spec is missing. Fill and stroke are lightened the same way when disabled.
 * Radii use a kind-0 ContextConfigLambda.
 */
package app.theme.shapes

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.StateSet

import androidx.core.graphics.ColorUtils
import drawables.DrawableResult
import style.ColorSelectors
import style.CornerSpec
import app.ui.UiUtils as Dimensions
import kotlin.math.roundToInt

/**
 * Factory for creating drawables based on shapes and colors.
 */
class ShapeDrawableFactory(
  val shape: DrawableShape, val elevation: Float, val borderWidth: Float, val cornerSpec: CornerSpec?, val colorSpec: ColorSelectors?
) {

  companion object {
    @JvmField val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    @JvmField val DISABLED_CHECKED_STATE_SET = intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked)
    @JvmField val DISABLED_UNCHECKED_STATE_SET = intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_checked)
    @JvmField val NOTHING_STATE_SET: IntArray = StateSet.NOTHING

  }

  fun createDrawable(context: Context, enabled: Boolean): DrawableResult {
    val background = colorSpec?.resolveColor(context) ?: Color.TRANSPARENT

    val borderWidthPx =
      cornerSpec?.strokeWidth?.let { Dimensions.toPx(context, it.toInt()).toInt() } ?: 0

    val border = cornerSpec?.strokeColor?.resolveColor(context) ?: Color.TRANSPARENT

    val fillColor = if (enabled) {
      background
    } else {
      // Disabled: white at 38% alpha composited over the color
      val disabledAlpha = (Color.alpha(Color.WHITE) * 0.38f).roundToInt()
      val base = Color.WHITE
      ColorUtils.compositeColors(ColorUtils.setAlphaComponent(base, disabledAlpha), background)
    }

    val strokeColor = if (enabled) {
      border
    } else {
      val disabledAlpha = (Color.alpha(Color.WHITE) * 0.38f).roundToInt()
      val base = Color.WHITE
      ColorUtils.compositeColors(ColorUtils.setAlphaComponent(base, disabledAlpha), border)
    }

    val drawable = GradientDrawable().apply {
      shape = this@ShapeDrawableFactory.shape.drawableShape
      setColor(fillColor)
      setStroke(borderWidthPx, strokeColor)
      val radii = cornerSpec?.getCornerRadii(ContextConfigLambda(context, 0))
      if (radii != null) {
        cornerRadii = radii
      } else {
        // When there is no corner spec, or it returns null radii, the corners are square.
        cornerRadius = 0f
      }
    }

    // borderWidth is passed through unchanged; the stroke that is drawn uses borderWidthPx.
    return DrawableResult(drawable, elevation, borderWidth, null)
  }

}
