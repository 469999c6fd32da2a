// Bridge for an obfuscated name: Compose's Alignment constants (o2).
package o2

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField
    val E0: Alignment.Vertical = Alignment.CenterVertically
}
