/*
 * Exposes Compose alignments as static Java fields.
 */
package O0

import androidx.compose.ui.Alignment

/** Bridge for an obfuscated name: Compose's Alignment constants. */
object c_2 {
    @JvmField
    val u0: Alignment = Alignment.TopStart

    @JvmField
    val y0: Alignment = Alignment.TopCenter

    @JvmField
    val G0: Alignment.Horizontal = Alignment.Start

    @JvmField
    val C0: Alignment = Alignment.TopStart

    @JvmField
    val E0: Alignment.Vertical = Alignment.CenterVertically
}
