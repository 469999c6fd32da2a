// Stand-in for Bouncy Castle's lattice polynomials (package-private in bcprov): 256 coefficients. The
// decompiled files name two under this one name: ML-KEM's, built from its engine, with the engine's
// XOF and the uniform rejection sampling that fills it (app/codec/PayloadHolder.kt), and ML-DSA's, built
// from its parameters, whose coefficients the NTT replaces (app/serial2/MultiHolder.kt).
package poly

import lattice.Params
import mlkem.MlKemEngine
import mlkem.ModularReduction
import symmetric.Symmetric

class Polynomial {
    @JvmField
    val engine: MlKemEngine?

    @JvmField
    val symmetric: Symmetric?

    @JvmField
    var coeffs = IntArray(256)

    /** The coefficients, under the name the ML-DSA callers use. */
    var coefficients: IntArray
        get() = coeffs
        set(value) {
            coeffs = value
        }

    constructor(engine: MlKemEngine) {
        this.engine = engine
        symmetric = engine.symmetric
    }

    constructor(@Suppress("UNUSED_PARAMETER") params: Params) {
        engine = null
        symmetric = null
    }

    companion object {
        /**
         * Reads 12-bit candidates from buf (two from each 3 bytes), keeps those below q into
         * coeffs[offset ...], at most len of them, and returns how many were kept.
         */
        @JvmStatic
        fun rejectionSample(poly: Polynomial, offset: Int, len: Int, buf: ByteArray, bufLength: Int): Int {
            var kept = 0
            var pos = 0
            while (kept < len && pos + 3 <= bufLength) {
                val b0 = buf[pos].toInt() and 0xff
                val b1 = buf[pos + 1].toInt() and 0xff
                val b2 = buf[pos + 2].toInt() and 0xff
                pos += 3
                val first = (b0 or (b1 shl 8)) and 0xfff
                val second = ((b1 shr 4) or (b2 shl 4)) and 0xfff
                if (first < ModularReduction.Q) poly.coeffs[offset + kept++] = first
                if (kept < len && second < ModularReduction.Q) poly.coeffs[offset + kept++] = second
            }
            return kept
        }
    }
}
