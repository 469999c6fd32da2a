package C0

import androidx.compose.runtime.mutableStateOf

/** Bridge for an obfuscated name: Compose runtime helpers (mutableStateOf, Updater.set). */
object C_2 {
    /** mutableStateOf(value) */
    @JvmStatic
    fun w(value: Any?): s0_2 = mutableStateOf(value)

    /** Updater.set: applies the value to the node when inserting or when it changed. */
    @JvmStatic
    fun <T, V> B(setter: (T, V) -> Unit, composer: s_2, value: V) {
        val c = composer.composer
        if (c.inserting || c.rememberedValue() != value) {
            c.updateRememberedValue(value)
            c.apply(value, setter)
        }
    }
}
