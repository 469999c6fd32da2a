package config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

/** The remote config payloads by their types. */
class RemoteDataPayloads(private val payloads: Map<String, Any?>) {
    fun payloadsFor(types: List<String>): Flow<Any?> = flowOf(types.associateWith { payloads[it] })
}

/** Keeps the app config the remote data hands on (CoroutineLambda case 27 collects it). */
class AppConfigManager(@JvmField val remoteData: RemoteDataPayloads) {
    val config = MutableStateFlow<Any?>(null)
}

/** Stores each config payload on its manager. */
class ConfigCollector(private val manager: AppConfigManager, @Suppress("unused") private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        manager.config.value = value
    }
}
