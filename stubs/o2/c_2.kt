// Bridge for an obfuscated name: Compose's Alignment constants (o2).
package o2

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField
    val E0: Alignment.Vertical = Alignment.CenterVertically

    /** The horizontal start alignment (the account screens' columns). */
    @JvmField
    val G0: Alignment.Horizontal = Alignment.Start
}
