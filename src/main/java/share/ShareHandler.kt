package share

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * The app's local event bus: broadcasts inside the process (LocalBroadcastManager). A callback
 * registered with registerForever stays until it is unregistered with the same callback.
 */
class ShareHandler(private val broadcastManager: LocalBroadcastManager) {
    private val receivers = HashMap<() -> Unit, BroadcastReceiver>()

    fun sendBroadcast(intent: Intent): Boolean = broadcastManager.sendBroadcast(intent)

    fun registerForever(filter: IntentFilter, callback: () -> Unit) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = callback()
        }
        synchronized(receivers) { receivers.put(callback, receiver) }?.let(broadcastManager::unregisterReceiver)
        broadcastManager.registerReceiver(receiver, filter)
    }

    fun unregister(callback: () -> Unit) {
        synchronized(receivers) { receivers.remove(callback) }?.let(broadcastManager::unregisterReceiver)
    }
}
