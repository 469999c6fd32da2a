// Bridge for an obfuscated name: m8_2 holds Firebase measurement flags that app.serial2.ModelAdapter,
// app.util5.AppUtils and app.model2.ModelHelper read (stand-in values, see MeasurementFlag).
package com.google.android.gms.internal.measurement

object m8_2 {
    @JvmField val a = MeasurementFlag("measurement.m8_2.a", false)
    @JvmField val c = MeasurementFlag("measurement.m8_2.c", 0.0)
    @JvmField val d = MeasurementFlag("measurement.m8_2.d", 0L)
}
