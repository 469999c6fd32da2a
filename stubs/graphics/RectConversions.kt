package graphics

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toComposeRect

/** Bridge for a renamed name: Android's RectF as Compose's Rect (toComposeRect). */
object RectConversions {
    @JvmStatic
    fun toComposeRect(rect: RectF): Rect = rect.toComposeRect()
}

/** Bridge for a renamed name: a Compose Color boxed as an object (a group key). */
fun BoxedColor(color: androidx.compose.ui.graphics.Color): Any = color
