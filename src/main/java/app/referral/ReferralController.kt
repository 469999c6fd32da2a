package app.referral

/**
 * Follows one install-referral request: once it is answered the controller is finished, the answer
 * is recorded in [store] under the [config] key and the [callbacks] are told.
 */
class ReferralController(@JvmField val store: Store, @JvmField val config: Config, @JvmField val callbacks: Callbacks) {
    var isFinished = false
        private set

    class Config(@JvmField val key: String)

    /** The answers recorded so far, by key. */
    class Store {
        val records = HashMap<String, Any?>()

        fun record(value: Any?, key: String) {
            records[key] = value
        }
    }

    /** The listeners told of each answer. */
    class Callbacks {
        val listeners = mutableListOf<(Any?) -> Unit>()

        fun notify(value: Any?) {
            listeners.forEach { it(value) }
        }
    }

    companion object {
        @JvmStatic
        fun finish(controller: ReferralController) {
            controller.isFinished = true
        }
    }
}
