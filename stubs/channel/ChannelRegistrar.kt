// Stand-in for the Airship SDK's channel registrar (renamed): the app's config and the listeners
// told when a channel is created.
package channel

import com.urbanairship.AirshipConfigOptions
import java.util.concurrent.CopyOnWriteArrayList
import sync.ChannelCreatedListener

class ConfigProvider(private val options: AirshipConfigOptions) {
    fun options() = options
}

class ChannelRegistrar(val configProvider: ConfigProvider) {
    val listeners = CopyOnWriteArrayList<ChannelCreatedListener>()

    fun unregister(listener: ChannelCreatedListener) {
        listeners.remove(listener)
    }
}
