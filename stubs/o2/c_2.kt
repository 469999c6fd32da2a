// Bridge for an obfuscated name: Compose's Alignment constants (o2).
package o2

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField
    val E0: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val u0: Alignment = Alignment.TopStart

    @JvmField
    val y0: Alignment = Alignment.Center

    @JvmField
    val D0: Alignment.Vertical = Alignment.Top

    @JvmField
    val H0: Alignment.Horizontal = Alignment.CenterHorizontally
}
