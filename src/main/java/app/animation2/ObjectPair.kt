/*
 * An immutable pair that compares equal to any ObjectPairAccessor with equal first and second
 * values.
 */
package app.animation2

class ObjectPair(@JvmField val firstValue: Any?, @JvmField val secondValue: Any?) :
    ObjectPairAccessor {
    override fun getFirst(): Any? = firstValue

    override fun getSecond(): Any? = secondValue

    override fun equals(other: Any?): Boolean =
        when {
            other !is ObjectPairAccessor -> false
            firstValue != other.getFirst() || secondValue != other.getSecond() -> false
            else -> true
        }

    /**
     * Kotlin's nullable hashCode gives 0 for null, so a pair (null, x) hashes to x.hashCode().
     */
    override fun hashCode(): Int = firstValue.hashCode() * 31 + secondValue.hashCode()
}
