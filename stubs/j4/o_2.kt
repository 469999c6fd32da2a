package j4

/** Bridge for an obfuscated name: c(size) is the value of a packed TextUnit (see a50.a_2). */
object o_2 {
    @JvmStatic
    fun c(packed: Long): Float = Float.fromBits(packed.toInt())
}
