// Stand-in for the steps of the 64-bit string hash (CityHash's) that
// app/completeprofile/ReferenceDispatcher.kt case 27 runs, under their obfuscated names: c reads 8
// bytes and b 4 bytes little-endian at an offset, a mixes two words with a multiplier (HashLen16),
// d mixes 32 bytes at an offset with two seeds into a pair (WeakHashLen32WithSeeds). The receiver
// of case 27 is one of these; it holds nothing.
package app.session

class r_2 {
    companion object {
        @JvmStatic
        fun c(offset: Int, bytes: ByteArray): Long {
            var value = 0L
            for (i in 7 downTo 0) value = (value shl 8) or (bytes[offset + i].toLong() and 0xffL)
            return value
        }

        @JvmStatic
        fun b(offset: Int, bytes: ByteArray): Int {
            var value = 0
            for (i in 3 downTo 0) value = (value shl 8) or (bytes[offset + i].toInt() and 0xff)
            return value
        }

        @JvmStatic
        fun a(u: Long, v: Long, mul: Long): Long {
            var a = (u xor v) * mul
            a = a xor (a ushr 47)
            var b = (v xor a) * mul
            b = b xor (b ushr 47)
            return b * mul
        }

        @JvmStatic
        fun d(bytes: ByteArray, offset: Int, seedA: Long, seedB: Long, out: LongArray) {
            val w = c(offset, bytes)
            val x = c(offset + 8, bytes)
            val y = c(offset + 16, bytes)
            val z = c(offset + 24, bytes)
            var a = seedA + w
            var b = (seedB + a + z).rotateRight(21)
            val first = a
            a += x
            a += y
            b += a.rotateRight(44)
            out[0] = a + z
            out[1] = b + first
        }
    }
}
