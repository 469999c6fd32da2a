package durations

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Bridge for a renamed library name: Kotlin's Long.toDuration. */
object Durations {
    @JvmStatic
    fun toDuration(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)
}
