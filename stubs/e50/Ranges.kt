// Bridges for obfuscated names (com/bumptech/glide/f_2.kt), kotlin.ranges: k_2 an IntRange (x0 the
// empty one), i_2 an IntProgression, m a LongRange, f_2 a ClosedFloatingPointRange; u0, v0 and w0 are
// a progression's first, last and step, and a, f and i a floating range's lessThanOrEquals, start
// and endInclusive.
package e50

typealias k_2 = IntRange
typealias i_2 = IntProgression
typealias m = LongRange
typealias f_2<T> = ClosedFloatingPointRange<T>

val IntRange.Companion.x0: IntRange get() = IntRange.EMPTY

val IntProgression.u0: Int get() = first
val IntProgression.v0: Int get() = last
val IntProgression.w0: Int get() = step
val LongProgression.u0: Long get() = first
val LongProgression.v0: Long get() = last

fun <T : Comparable<T>> ClosedFloatingPointRange<T>.a(a: T, b: T): Boolean = lessThanOrEquals(a, b)
fun <T : Comparable<T>> ClosedFloatingPointRange<T>.f(): T = start
fun <T : Comparable<T>> ClosedFloatingPointRange<T>.i(): T = endInclusive

/** The range from start to endInclusive (e50.k_2(start, endInclusive, 1)); an IntRange's step is always 1. */
fun k_2(start: Int, endInclusive: Int, @Suppress("UNUSED_PARAMETER") step: Int): IntRange = IntRange(start, endInclusive)
