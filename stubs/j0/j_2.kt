package j0

import androidx.compose.foundation.layout.Arrangement

/** Bridge for an obfuscated name: Compose's Arrangement; a is Start, c is Top. */
object j_2 {
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top
}
