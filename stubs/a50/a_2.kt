package a50

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Bridge for obfuscated names: Compose's TextUnit helpers as Java sees them, a text size packed in
 * a long (its unit in bits 32 to 39, its value as float bits below).
 */
object a_2 {
    private const val UNIT_MASK = 0xff00000000L
    private const val SP = 0x100000000L
    private const val EM = 0x200000000L

    /** value.sp */
    @JvmStatic
    fun m(value: Int): Long = pack(SP, value.toFloat())

    /** value.sp */
    @JvmStatic
    fun l(value: Double): Long = pack(SP, value.toFloat())

    /** Checks that the size has a unit that can be computed with. */
    @JvmStatic
    fun c(packed: Long) {
        require(packed and UNIT_MASK != 0L) { "Cannot perform operation for Unspecified type." }
    }

    /** A size of the given unit bits and value. */
    @JvmStatic
    fun r(unitBits: Long, value: Float): Long = pack(unitBits, value)

    private fun pack(unitBits: Long, value: Float): Long = unitBits or (value.toRawBits().toLong() and 0xffffffffL)

    /** The packed size as Compose's TextUnit. */
    @JvmStatic
    fun toTextUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and UNIT_MASK) {
            SP -> value.sp
            EM -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /** value.roundToInt() */
    @JvmStatic
    fun u(value: Float): Int = kotlin.math.round(value).toInt()
}
