package app.tables

/** The constants of the coefficient tables' transform, modulo q = 8380417. */
object Tables {
    private const val Q = 8380417
    private const val Q_INV = 58728449
    private const val ROOT = 1753L

    /**
     * The powers of the 512th root of unity 1753 in bit-reversed order, times 2^32 (Montgomery form),
     * each in (-q/2, q/2].
     */
    @JvmField
    val zetas = IntArray(256) { k ->
        val bitReversed = Integer.reverse(k) ushr 24
        var power = 1L
        repeat(bitReversed) { power = power * ROOT % Q }
        val value = ((1L shl 32) % Q * power % Q).toInt()
        if (value > Q / 2) value - Q else value
    }

    /** Montgomery reduction: a value congruent to a / 2^32 modulo q, for |a| < 2^31 q. */
    @JvmStatic
    fun reduce(a: Long): Int {
        val t = (a.toInt() * Q_INV).toLong()
        return ((a - t * Q) shr 32).toInt()
    }
}
