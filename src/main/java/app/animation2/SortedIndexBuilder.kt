/*
 * Builds a KeyedSpec from the source's entry table. It first scans the table's slots, then makes
 * sure 0 and source.duration are in the index list and sorts that list. The result pairs the list
 * with an empty released-lines map, the duration as row count and a default height.
 */
package app.animation2

import app.intmaps.IntArrayList
import app.intmaps.IntEntryMap

class SortedIndexBuilder(
    val source: ScreenKt,
) : JsonModelConverter {
    override fun buildLayout(p1: FlowOrigin): ConvertedSpec {
        val set = source.entries
        val distinctIndices = IntArrayList(set.size + 2)
        val releasedLinesPositions = IntEntryMap(set.size)
        val keys = set.keys
        val values = set.values
        val metadata = set.metadata
        // With fewer than two metadata words this is negative, and the scan is skipped.
        val lastGroup = metadata.size - 2
        // Walks the occupied slots of the entry table, eight slots per metadata word;
        // any stored entry ends the build with an exception.
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var word = metadata[group]
                // The mask keeps the top bit of each byte, so the test equals the mask only when
                // every byte has its top bit set and the next bit clear; such groups are skipped.
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    // Gives 7 only for the last group and 8 for every other; for example, with
                    // lastGroup 3, group 3 gives 7 and group 1 gives 8.
                    val slotsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
                    var slot = 0
                    while (slot < slotsInGroup) {
                        // A control byte of 128 or more is not an occupied slot, so it shifts to
                        // the next byte.
                        if ((word and 0xffL) >= 128L) {
                            word = word shr 8
                            slot++
                            continue
                        }
                        // Eight slots per group, so slot 2 of group 3 is index 26.
                        val index = (group shl 3) + slot
                        val key = keys[index]
                        if (values[index] == null) {
                            distinctIndices.add(key)
                            throw NullPointerException()
                        }
                        throw ClassCastException()
                    }
                    // Only the last group is partial, so the scan ends after it.
                    if (slotsInGroup != 8) {
                        break
                    }
                }
                if (group == lastGroup) {
                    break
                }
                group++
            }
        }
        if (!set.containsKey(0)) {
            val size = distinctIndices.size
            if (size < 0) {
                throw IndexOutOfBoundsException("Index must be between 0 and size")
            }
            // Inserts 0 at the front of the list.
            distinctIndices.ensureCapacity(size + 1)
            val content = distinctIndices.content
            val currentSize = distinctIndices.size
            if (currentSize != 0) {
                // Shifts the existing elements one place to the right to free index 0.
                System.arraycopy(content, 0, content, 1, currentSize)
            }
            content[0] = 0
            distinctIndices.size++
        }
        if (!set.containsKey(source.duration)) {
            distinctIndices.add(source.duration)
        }
        val count = distinctIndices.size
        if (count != 0) {
            // Only the first count elements are sorted, because the backing array may have spare
            // capacity beyond size.
            java.util.Arrays.sort(distinctIndices.content, 0, count)
        }
        return KeyedSpec(
            orderedLayouts = distinctIndices,
            releasedLinesPositions = releasedLinesPositions,
            computedRowsCount = source.duration,
            measuredLineTotalHeight = SpecDefaults.fallback,
        )
    }
}
