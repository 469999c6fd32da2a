// Bridge for an obfuscated helper name (com/bumptech/glide/d_2.kt's k): the text a view path compares,
// N with the outer blanks trimmed (null as ""), e in lower case.
package bh

import java.util.Locale

object s0_2 {
    @JvmStatic
    fun N(text: String?): String = text.orEmpty().trim()

    @JvmStatic
    fun e(text: String): String = text.lowercase(Locale.ROOT)
}
