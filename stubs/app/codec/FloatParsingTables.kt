// Stand-in for Compose's path parser float tables (internal there; app/codec/PayloadHolder.kt's
// parseNumber reads them): the exact float powers of ten up to 10^10, and for each power 10^q with
// q in -325..324 (at index q + 325) the top 64 bits of its binary value, leading bit set, truncated.
package app.codec

import java.math.BigInteger

object FloatParsingTables {
    @JvmField
    val powersOfTen = FloatArray(11)

    @JvmField
    val mantissas = LongArray(650)

    init {
        for (i in powersOfTen.indices) powersOfTen[i] = "1e$i".toFloat()
        for (i in mantissas.indices) mantissas[i] = topBits(i - 325)
    }

    private fun topBits(q: Int): Long {
        val ten = BigInteger.TEN
        val value = if (q >= 0) {
            ten.pow(q)
        } else {
            // 2^k / 10^-q with k large enough that the quotient keeps well over 64 bits.
            val divisor = ten.pow(-q)
            BigInteger.ONE.shiftLeft(divisor.bitLength() + 128).divide(divisor)
        }
        val shift = value.bitLength() - 64
        return (if (shift >= 0) value.shiftRight(shift) else value.shiftLeft(-shift)).toLong()
    }
}
