// Bridge for an obfuscated name: x6_2.v0 is Firebase measurement's supplier of its flag holder y6_2,
// reached through two holders (v0.u0.u0).
package com.google.android.gms.internal.measurement

class x6_2<T>(@JvmField val u0: T) {
    companion object {
        @JvmField val v0 = x6_2(x6_2(y6_2))
    }
}
