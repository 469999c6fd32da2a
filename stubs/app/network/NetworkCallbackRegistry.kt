// Bridge for a renamed library name: WorkManager's shared network callback (a private object of the served
// library, reached by reflection): its lock, its listeners with their requests, the callback itself, and
// the cached capabilities and whether they were read.
package app.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.colors.NetworkStateListener

object NetworkCallbackRegistry {
    private val type = Class.forName("androidx.work.impl.constraints.SharedNetworkCallback")

    private fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }

    @JvmField
    val networkCallback: ConnectivityManager.NetworkCallback = field("INSTANCE").get(null) as ConnectivityManager.NetworkCallback

    @JvmField
    val lock: Any = field("requestsLock").get(null)!!

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val listeners: MutableMap<NetworkStateListener, NetworkRequest> =
        field("requests").get(null) as MutableMap<NetworkStateListener, NetworkRequest>

    var lastState: NetworkCapabilities?
        get() = field("cachedCapabilities").get(null) as NetworkCapabilities?
        set(value) = field("cachedCapabilities").set(null, value)

    var isRegistered: Boolean
        get() = field("capabilitiesInitialized").getBoolean(null)
        set(value) = field("capabilitiesInitialized").setBoolean(null, value)
}
