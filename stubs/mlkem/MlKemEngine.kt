// Stand-ins for Bouncy Castle's ML-KEM internals (package-private in bcprov; app/codec/PayloadHolder.kt
// builds and multiplies the public matrix): the engine's parameters (k rows and columns, the modulus)
// and Montgomery reduction modulo q.
package mlkem

import symmetric.Symmetric

class MlKemEngine(k: Int) {
    @JvmField
    val rows = k

    @JvmField
    val columns = k

    @JvmField
    val symmetric = Symmetric()
}

object ModularReduction {
    const val Q = 3329

    /** q^-1 mod 2^16. */
    private const val Q_INV = 62209

    /** a * 2^-16 mod q, for |a| < q * 2^15; the result lies in (-q, q). */
    @JvmStatic
    fun montgomeryReduce(a: Long): Int {
        val t = (a.toInt() * Q_INV).toShort().toInt()
        return ((a - t.toLong() * Q) shr 16).toInt()
    }
}
