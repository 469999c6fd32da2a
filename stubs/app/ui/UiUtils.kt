// Stand-in for the Airship SDK's layout utilities (not served here; app/util6/MultiHolder.kt lays views
// out with them): dp to pixels, and a view's background from its layout's background colour.
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.View
import app.widget.BackgroundSpec

object UiUtils {
    @JvmStatic
    fun toPx(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

    /**
     * Draws [base] over the colour of [background] (the layout's new background; [previous] is the one it
     * replaces); with no new colour the view shows [base] alone.
     */
    @JvmStatic
    fun applyBackground(view: View, base: Drawable, previous: BackgroundSpec?, background: BackgroundSpec?) {
        val color = background?.color
        view.background = if (color == null) base else LayerDrawable(arrayOf(ColorDrawable(color), base))
    }
}
