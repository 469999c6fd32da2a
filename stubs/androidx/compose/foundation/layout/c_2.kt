package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** Bridge for an obfuscated name: c is the modifier that fills the maximum size. */
object c_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()
}
