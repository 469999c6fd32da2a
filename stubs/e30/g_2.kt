// Stand-in for an obfuscated SDK's callback registry (com/bumptech/glide/d_2.kt's u): a handler (f_2) is
// kept in the shared map v0 under a fresh id, which g_2 carries.
package e30

import java.util.concurrent.ConcurrentHashMap

interface f_2

class g_2(@JvmField val a: String) {
    companion object {
        @JvmField
        val v0: MutableMap<String, f_2> = ConcurrentHashMap()
    }
}
