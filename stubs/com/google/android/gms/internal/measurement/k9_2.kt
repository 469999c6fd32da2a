// Bridge for an obfuscated name: k9_2.a is the boolean Firebase measurement flag of the set j9_2
// (stand-in value, see MeasurementFlag).
package com.google.android.gms.internal.measurement

object k9_2 {
    @JvmField val a = MeasurementFlag("measurement.k9_2.a", false)
}
