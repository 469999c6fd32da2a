package e2

import androidx.compose.runtime.collection.MutableVector

/** Bridge for an obfuscated name: Compose runtime's MutableVector (c2's b adds an element). */
typealias e_2<T> = MutableVector<T>
