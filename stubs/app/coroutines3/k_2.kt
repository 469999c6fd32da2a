package app.coroutines3

import androidx.compose.runtime.Composer

/** Bridge for an obfuscated name: the composer's marker of a slot never written (Composer.Empty). */
object k_2 {
    @JvmField
    val a: Any = Composer.Empty
}
