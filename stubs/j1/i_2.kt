package j1

import androidx.compose.foundation.layout.Arrangement

/** Bridge for an obfuscated name: Compose's Arrangement; c is Arrangement.Top. */
object i_2 {
    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top
}
