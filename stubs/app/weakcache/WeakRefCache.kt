// Stand-in for a renamed image-cache type: the resources in use, held weakly by key, beside the memory
// cache.
package app.weakcache

import java.lang.ref.WeakReference

class WeakRefCache {
    @JvmField
    val entries = HashMap<Any, WeakReference<Any>>()
}
