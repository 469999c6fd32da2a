// Stand-in for the Lytics SDK's internal state (com.lytics.android, not to be had here), under the
// obfuscated name that code inlining the SDK's identify call uses: whether the SDK is started, its
// logger, the current user and the scope it sends on. It keeps what it is given and sends nothing.
package ot

import com.lytics.android.Lytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object a_2 {
    /** Whether the SDK has been started. */
    val d: Boolean get() = Lytics.isInitialized

    /** The SDK's logger. */
    val c: b_2? = b_2()

    /** The current user, as the SDK keeps it. */
    var e: c_2? = null
        private set

    /** The scope the SDK sends its events on. */
    val g: CoroutineScope? = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun e(user: c_2) {
        e = user
    }

    /** The SDK's configuration: its API key. */
    fun b(): d_2 = d_2(Lytics.configuration?.apiKey)
}

/** The SDK's logger. */
class b_2 {
    fun k(message: String) = android.util.Log.w("Lytics", message)
    fun q(message: String) = android.util.Log.d("Lytics", message)
}

/** The SDK's configuration: b is the API key. */
class d_2(val b: String?)
