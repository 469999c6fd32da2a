// Bridge: kotlin.text's string functions (StringsKt) under the name the decompiled Java calls them by.
package text

object StringMatcher {
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()
}
