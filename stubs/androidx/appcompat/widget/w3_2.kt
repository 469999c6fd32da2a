// Bridge for an obfuscated name (androidx.appcompat.widget.w3_2, in no artifact): appcompat's ViewUtils.
package androidx.appcompat.widget

import android.graphics.Rect
import android.view.View

object w3_2 {
    /** The insets a view fits as system windows: inset in, what is left out. */
    @JvmStatic
    fun a(view: View, inset: Rect, outRect: Rect) = ViewUtils.computeFitSystemWindows(view, inset, outRect)
}
