// Bridge for an obfuscated name (com/bumptech/glide/f_2.kt): a is Compose's RectangleShape.
package v2

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object m {
    @JvmField val a: Shape = RectangleShape
}
