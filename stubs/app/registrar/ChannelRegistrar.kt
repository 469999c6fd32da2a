// Stand-in for Airship's channel registrar (Airship is not served here), written from its callers' calls:
// the channel's identifier and the listeners told of its registration.
package app.registrar

import app.channels.ChannelListener
import java.util.concurrent.CopyOnWriteArrayList

class ChannelRegistrar(@JvmField val channel: String) {
    private val listeners = CopyOnWriteArrayList<ChannelListener>()

    fun unregister(listener: ChannelListener) {
        listeners.remove(listener)
    }
}
