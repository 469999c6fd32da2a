package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Bridge for a renamed name: a text size in sp. */
object TextUnits {
    @JvmStatic
    fun sp(value: Int): TextUnit = value.sp
}
