/*
 * Adds LinkedHashMap extensions that forward to the library's multifile-class parts for
 * sequencing, removing keys and sorting by a KeyComparator.
 */
@file:kotlin.jvm.JvmMultifileClass
@file:kotlin.jvm.JvmName("MapsKt")

package kotlin.collections

import java.util.SortedMap
import kotlin.sequences.Sequence
import unnamed.KeyComparator

public fun <K, V> LinkedHashMap<K, V>.asSequence(): Sequence<Map.Entry<K, V>> {
    return MapsKt___MapsKt.asSequence(this)
}

/**
 * Returns a new map and leaves the receiver unchanged.
 */
public operator fun <K, V> LinkedHashMap<K, V>.minus(keys: Iterable<K>): Map<K, V> {
    return MapsKt__MapsKt.minus(this, keys)
}

public fun <K, V> LinkedHashMap<K, V>.toSortedMap(comparator: KeyComparator): SortedMap<K, V> {
    return MapsKt__MapsJVMKt.toSortedMap(this, comparator)
}
