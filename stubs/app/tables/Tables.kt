// Stand-in for Bouncy Castle's lattice transform constants and Montgomery reduction (package-private in the served library), written from app/holder/TaggedHolder.kt's calls.
package app.tables

/** How many coefficient tables a holder keeps. */
class TableSpec(@JvmField val count: Int)

/**
 * The constants of the tables' transform over q = 8380417: [zetas] are the powers of the root 1753 in
 * bit-reversed order, in Montgomery form (times 2^32 mod q) and centred; [reduce] is Montgomery
 * reduction (a times 2^-32 mod q).
 */
object Tables {
    private const val Q = 8380417
    private const val QINV = 58728449

    @JvmField
    val zetas: IntArray = IntArray(256) { i ->
        val reversed = Integer.reverse(i) ushr 24
        var power = 1L
        repeat(reversed) { power = power * 1753 % Q }
        val value = ((1L shl 32) % Q * power % Q).toInt()
        if (value > Q / 2) value - Q else value
    }

    fun reduce(a: Long): Int {
        val t = a.toInt() * QINV
        return ((a - t.toLong() * Q) shr 32).toInt()
    }
}
