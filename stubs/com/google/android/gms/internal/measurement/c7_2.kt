// Bridge for an obfuscated name: c7_2 holds Firebase measurement's numeric flags that
// app.util.MultiPurposeAdapter and app.serial2.ModelAdapter read (stand-in values, see MeasurementFlag).
package com.google.android.gms.internal.measurement

object c7_2 {
    @JvmField val T = MeasurementFlag("measurement.c7_2.T", 100L)
    // u0, Q, t0 and D: the flags app.util5.AppUtils reads.
    @JvmField val u0 = MeasurementFlag<String?>("measurement.c7_2.u0", "")
    @JvmField val Q = MeasurementFlag("measurement.c7_2.Q", 0L)
    @JvmField val t0 = MeasurementFlag("measurement.c7_2.t0", 0L)
    @JvmField val D = MeasurementFlag<String?>("measurement.c7_2.D", "")
    @JvmField val v0 = MeasurementFlag("measurement.c7_2.v0", 1000L)
    @JvmField val o = MeasurementFlag("measurement.c7_2.o", 10L)
    @JvmField val d = MeasurementFlag("measurement.c7_2.d", 50L)
    @JvmField val r0 = MeasurementFlag("measurement.c7_2.r0", 500L)
    @JvmField val e = MeasurementFlag("measurement.c7_2.e", "")
    @JvmField val U = MeasurementFlag("measurement.c7_2.U", 0L)
    @JvmField val E = MeasurementFlag("measurement.c7_2.E", 0L)
    @JvmField val G = MeasurementFlag("measurement.c7_2.G", 0L)
    @JvmField val e0 = MeasurementFlag("measurement.c7_2.e0", 0L)
    @JvmField val W = MeasurementFlag("measurement.c7_2.W", 0L)
    @JvmField val L = MeasurementFlag("measurement.c7_2.L", 0L)
    @JvmField val z = MeasurementFlag("measurement.c7_2.z", 0L)
    @JvmField val x = MeasurementFlag("measurement.c7_2.x", 0L)
    @JvmField val w = MeasurementFlag("measurement.c7_2.w", 0L)
}
