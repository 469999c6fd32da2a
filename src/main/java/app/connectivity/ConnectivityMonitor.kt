package app.connectivity

/** Whether the device can reach the internet now. */
interface ConnectivityMonitor {
    fun isNetworkAvailable(): Boolean
}
