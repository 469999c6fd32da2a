package O0

import androidx.compose.ui.Modifier

/** Bridge for an obfuscated name: b is the empty Modifier. */
object o_2 {
    @JvmField
    val b: Modifier = Modifier
}
