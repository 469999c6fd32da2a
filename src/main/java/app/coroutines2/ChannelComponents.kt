/*
 * Groups a label with the store, manager provider, registry and monitor.
 */
package app.coroutines2

class ChannelComponents(
    val label: String?,
    val dataStore: i10.d0_2,
    val notificationManager: CoroutineScopeProvider,
    val channelRegistry: lg.a_2,
    val activityMonitor: f20.e_2
)
