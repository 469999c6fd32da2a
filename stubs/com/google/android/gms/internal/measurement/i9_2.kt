// Bridge for an obfuscated name: i9_2.v0 is Firebase measurement's shared holder of a boolean flag
// set; its u0 is that set (j9_2).
package com.google.android.gms.internal.measurement

class i9_2(@JvmField val u0: j9_2) {
    companion object {
        @JvmField val v0 = i9_2(j9_2())
    }
}
