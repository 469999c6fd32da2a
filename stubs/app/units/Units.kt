package app.units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Bridge for a renamed name: Compose's sp text unit. */
object Units {
    @JvmStatic
    fun sp(value: Int): TextUnit = value.sp
}
