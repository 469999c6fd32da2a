package v2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * Bridge for an obfuscated name: c(value, composer) makes an int state of that value and remembers it in the slot just read;
 * g(value, prefix, suffix) is the string template prefix + value + suffix.
 */
object k0_2 {
    @JvmStatic
    fun g(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun c(value: Int, composer: Composer): MutableIntState =
        mutableIntStateOf(value).also { composer.updateRememberedValue(it) }
}
