package z0

import androidx.collection.MutableScatterSet

/** Bridge for an obfuscated name: androidx.collection's MutableScatterSet (c2's j adds an element). */
typealias f0_2<T> = MutableScatterSet<T>
