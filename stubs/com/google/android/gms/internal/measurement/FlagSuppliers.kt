// Bridges for obfuscated names: Firebase measurement's flag holders that app.util5.AppUtils reads
// (stand-in values, see MeasurementFlag): v7_2.v0 and s7_2.v0 supply x7_2's and u7_2's boolean flag
// (u0.u0 is the holder they supply).
package com.google.android.gms.internal.measurement

class FlagHolderSupplier<T>(holder: T) {
    @JvmField val u0 = Instance(holder)

    class Instance<T>(@JvmField val u0: T)
}

object v7_2 {
    @JvmField val v0 = FlagHolderSupplier(x7_2)
}

object x7_2 {
    @JvmField val a = MeasurementFlag("measurement.x7_2.a", false)
}

object s7_2 {
    @JvmField val v0 = FlagHolderSupplier(u7_2)
}

object u7_2 {
    @JvmField val a = MeasurementFlag("measurement.u7_2.a", false)
}
