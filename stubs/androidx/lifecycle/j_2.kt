// Bridge for an obfuscated name: the collector that hands each value on to a callbackFlow's channel.
package androidx.lifecycle

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class j_2(private val channel: ProducerScope<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = channel.send(value)
}
