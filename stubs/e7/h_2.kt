// Stand-in for Room's invalidation tracker internals under their obfuscated names, as
// app/completeprofile/ReferenceDispatcher.kt case 21 reads them: h_2 the tracker (c its observers'
// wrappers by observer, d the lock that guards them), n_2 an observer's wrapper. The real ones are
// internal to Room; nothing in the app makes these.
package e7

import java.util.concurrent.locks.ReentrantLock

class n_2

class h_2 {
    @JvmField val c: MutableMap<Any, n_2> = LinkedHashMap()
    @JvmField val d = ReentrantLock()
}
