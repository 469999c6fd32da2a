package C0

import androidx.compose.runtime.Composer

/** Bridge for an obfuscated name: Composer.Empty, the value of a slot not yet remembered. */
object l_2 {
    @JvmField
    val a: Any = Composer.Empty
}
