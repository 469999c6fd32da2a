package W4

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Bridge for an obfuscated name: n(value) is value.sp. */
object a_2 {
    @JvmStatic
    fun n(value: Int): TextUnit = value.sp
}
