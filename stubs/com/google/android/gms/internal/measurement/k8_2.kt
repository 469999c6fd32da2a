// Bridge for an obfuscated name: k8_2.v0 supplies Firebase measurement's flag holder m8_2; getting it
// makes the flags.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

object k8_2 {
    @JvmField val v0: Supplier<m8_2> = Supplier { m8_2 }
}
