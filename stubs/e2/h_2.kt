package e2

/**
 * Stand-in for a renamed Compose runtime internal: a set of changed snapshot objects as a scatter
 * set, whose u0 holds the elements (b) in groups of eight slots with one metadata byte each (a): a
 * byte below 128 marks a slot in use; the last group has seven slots.
 */
class h_2<T>(elements: Collection<T>) : AbstractSet<T>() {
    @JvmField val u0 = Slots(elements.toList())

    private val items = elements.toSet()

    override val size: Int get() = items.size

    override fun iterator(): Iterator<T> = items.iterator()

    class Slots(elements: List<Any?>) {
        private val groups = elements.size / 8 + 1

        @JvmField val b: Array<Any?> = arrayOfNulls<Any?>(groups * 8).also { elements.toTypedArray().copyInto(it) }

        @JvmField val a: LongArray = LongArray(groups + 1) { group ->
            var word = 0L
            for (slot in 7 downTo 0) {
                val index = group * 8 + slot
                val used = group < groups && index < elements.size
                word = (word shl 8) or (if (used) 0L else 0x80L)
            }
            word
        }
    }
}
