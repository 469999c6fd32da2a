// Stand-in for the Glassbox SDK's view helpers (see com.soltefen.mobile.Glassbox).
package com.soltefen.mobile.view

import android.graphics.Rect
import android.view.View

object ViewUtils {
    /** The part of [view] visible on screen, in screen coordinates (empty when none shows). */
    @JvmStatic
    fun getVisibleBounds(view: View): Rect = Rect().also { view.getGlobalVisibleRect(it) }
}
