// Bridge for an obfuscated name: a7.v0 supplies Firebase measurement's numeric flag holder (c7_2);
// getting it makes the flags.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

object a7 {
    @JvmField val v0: Supplier<c7_2> = Supplier { c7_2 }
}
