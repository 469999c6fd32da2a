package V0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Bridge for an obfuscated name: a is RectangleShape. */
object n_2 {
    @JvmField
    val a: Shape = RectangleShape
}
