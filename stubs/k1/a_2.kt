// Bridge for an obfuscated name (com/bumptech/glide/f_2.kt): Compose's precondition helper; a(message) throws IllegalArgumentException.
package k1

object a_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
