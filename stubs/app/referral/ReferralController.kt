// Stand-in for an install-referrer SDK's referral controller (not served here), written from app/holder/TaggedHolder.kt's calls.
package app.referral

import app.config.ReferrerConfig

/**
 * A referral lookup: [finish] marks it done, [store] records its results under the [config]'s key, and
 * [callbacks] are told the result.
 */
class ReferralController(
    @JvmField val store: ReferralStore,
    @JvmField val config: ReferrerConfig,
    @JvmField val callbacks: ReferralCallbacks,
) {
    @Volatile
    var finished = false
        private set

    companion object {
        @JvmStatic
        fun finish(controller: ReferralController) {
            controller.finished = true
        }
    }
}

/** The referral results, by key. */
class ReferralStore {
    private val records = HashMap<String, Any?>()

    fun record(value: Any?, key: String) {
        synchronized(records) { records[key] = value }
    }
}

/** Told a referral lookup's result. */
fun interface ReferralCallbacks {
    fun notify(result: Any?)
}
