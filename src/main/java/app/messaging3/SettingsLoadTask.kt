package app.messaging3

import kotlin.coroutines.Continuation

/**
 * The load behind LazyAirshipSettings' lazy fetches (kind 1 cached, 2 fresh, 0 refresh): each
 * loads the store's configuration, and its dispatcher keeps the result.
 */
class SettingsLoadTask(
    @JvmField val settings: LazyAirshipSettings,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = settings.store.fetchConfig()
}
