// Bridge for an obfuscated name: z6_2 holds the Firebase measurement flag that app.serial2.ModelAdapter
// reads after making y6_2 (stand-in value, see MeasurementFlag).
package com.google.android.gms.internal.measurement

object z6_2 {
    @JvmField val a = MeasurementFlag("measurement.z6_2.a", false)
}
