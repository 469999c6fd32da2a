// Bridge for an obfuscated name: j9_2 is a Firebase measurement flag set as its holder supplies it;
// u0 is the set itself.
package com.google.android.gms.internal.measurement

class j9_2 {
    val u0: j9_2
        get() = this
}
