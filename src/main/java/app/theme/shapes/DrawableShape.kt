/*
 * Pairs two shape names with GradientDrawable constants. toString returns the lowercased enum
 * name, not value.
 */
package app.theme.shapes

import android.graphics.drawable.GradientDrawable

enum class DrawableShape(private val value: String, val drawableShape: Int) {
  RECTANGLE("rectangle", GradientDrawable.RECTANGLE), ELLIPSE("ellipse", GradientDrawable.OVAL);

  override fun toString(): String = name.lowercase()

  companion object
}
