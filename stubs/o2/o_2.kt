package o2

import androidx.compose.ui.Modifier

/** Bridge for an obfuscated name: the Modifier companion; b is the empty Modifier. */
object o_2 {
    @JvmField
    val b: Modifier = Modifier
}
