// Stand-in for the Airship SDK's coroutine dispatchers (Airship is not served here) under the renamed
// name app/holder2/ObjectHolder.kt runs in-app display work on.
package prefs

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object MessageDispatchers {
    @JvmField
    val DEFAULT: CoroutineDispatcher = Dispatchers.Default
}
