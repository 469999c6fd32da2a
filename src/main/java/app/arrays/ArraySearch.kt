/*
 * Holds shared empty arrays, throw helpers typed Nothing so they fit where a value is expected,
 * and binary searches over the sorted prefix of an int or long array.
 */
package app.arrays

import java.util.NoSuchElementException

 val EMPTY_OBJECTS: Array<Any?> = emptyArray<Any?>()

 val EMPTY_INTS: IntArray = intArrayOf()

 val EMPTY_LONGS: LongArray = longArrayOf()

 inline fun throwIndexOutOfBounds(message: String): Nothing {
    throw IndexOutOfBoundsException(message)
}

 inline fun throwNoSuchElement(message: String): Nothing {
    throw NoSuchElementException(message)
}

 inline fun throwIllegalArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

 /**
  * Only indices 0 until size are searched, and they must be sorted ascending.
  */
 fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midVal = array[mid]
        when {
            midVal < value -> low = mid + 1
            midVal > value -> high = mid - 1
            else -> return mid
        }
    }
    // A miss returns low.inv(): finding 5 in [1, 3, 7] ends with low = 2 and returns -3, and
    // applying inv() to that result gives the insertion point back.
    return low.inv()
}

 fun binarySearchLongs(array: LongArray, size: Int, element: Long): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midVal = array[mid]
        when {
            midVal < element -> low = mid + 1
            midVal > element -> high = mid - 1
            else -> return mid
        }
    }
    return low.inv()
}
