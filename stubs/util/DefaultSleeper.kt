// Stand-in for the Airship SDK's sleeper (Airship is not served here) under the renamed name
// app/holder2/ObjectHolder.kt waits out the display interval with.
package util

import kotlinx.coroutines.delay
import kotlin.time.Duration

class DefaultSleeper private constructor() {
    suspend fun sleep(duration: Duration) = delay(duration)

    companion object {
        @JvmField
        val INSTANCE = DefaultSleeper()
    }
}
