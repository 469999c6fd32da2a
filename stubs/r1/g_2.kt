// Bridge for an obfuscated name (com/bumptech/glide/f_2.kt): a(radius) is RoundedCornerShape(radius.dp).
package r1

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object g_2 {
    @JvmStatic fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
