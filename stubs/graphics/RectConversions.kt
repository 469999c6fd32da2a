package graphics

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toComposeRect

/** Bridge for a renamed name: Android's RectF as Compose's Rect (toComposeRect). */
object RectConversions {
    @JvmStatic
    fun toComposeRect(rect: RectF): Rect = rect.toComposeRect()
}
