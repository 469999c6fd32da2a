// Stand-in for Firebase measurement's flags (obfuscated in the callers): a named flag whose value
// is its default, there being no flag service here; b() reads it. Each flag's key is registered in
// app.measurement.ConfigKeys when it is made.
package com.google.android.gms.internal.measurement

import app.measurement.ConfigKeys

class MeasurementFlag<T>(val name: String, private val defaultValue: T) {
    init {
        ConfigKeys.keys.add(name)
    }

    fun b(): T = defaultValue
}
