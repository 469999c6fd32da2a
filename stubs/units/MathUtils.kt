package units

/** Bridge for a renamed name: Int.sp as Java sees it, a text size packed in a long. */
object MathUtils {
    @JvmStatic
    fun getSp(value: Int): Long = a50.a_2.m(value)
}
