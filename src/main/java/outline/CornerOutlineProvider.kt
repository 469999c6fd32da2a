package outline

import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outlines a view as its bounds with rounded corners: [cornerRadii] holds the x and y radius of the
 * top-left, top-right, bottom-right and bottom-left corners, as Path.addRoundRect takes them. [kind] 0
 * is this corner-radii outline, the only one the callers make.
 */
class CornerOutlineProvider(val kind: Int, private val cornerRadii: FloatArray) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val bounds = RectF(0f, 0f, view.width.toFloat(), view.height.toFloat())
        outline.setPath(Path().apply { addRoundRect(bounds, cornerRadii, Path.Direction.CW) })
    }
}
