package v2

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Bridge for an obfuscated name: Compose's shapes; a is RectangleShape. */
object m {
    @JvmField
    val a: Shape = RectangleShape
}
