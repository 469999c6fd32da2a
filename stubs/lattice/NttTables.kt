// Stand-in for Bouncy Castle's ML-DSA NTT constants (package-private in bcprov; app/serial2/MultiHolder.kt's
// transform): modulus q = 8380417, the powers of the 512th root of unity 1753 in bit-reversed order in
// Montgomery form (2^32), centred, and Montgomery reduction.
package lattice

object NttTables {
    private const val Q = 8380417L

    /** q^-1 mod 2^32. */
    private const val Q_INV = 58728449

    @JvmField
    val zetas = IntArray(256)

    init {
        for (i in zetas.indices) {
            val exponent = Integer.reverse(i) ushr 24
            var power = 1L
            repeat(exponent) { power = power * 1753 % Q }
            var value = (power shl 32) % Q
            if (value > Q / 2) value -= Q
            zetas[i] = value.toInt()
        }
    }

    /** a * 2^-32 mod q, for |a| < q * 2^31; the result lies in (-q, q). */
    @JvmStatic
    fun reduce(a: Long): Int {
        val t = a.toInt() * Q_INV
        return ((a - t.toLong() * Q) shr 32).toInt()
    }
}
