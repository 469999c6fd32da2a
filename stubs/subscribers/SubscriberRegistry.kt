// Stand-in for Firebase Sessions' subscriber registry (internal in the library): the subscribers
// registered by name, each saying whether it collects data (SuspendTask case 20).
package subscribers

object SubscriberRegistry {
    fun interface Subscriber {
        fun isDataCollectionEnabled(): Boolean
    }

    class Registration(val subscriber: Subscriber)

    private val registrations = LinkedHashMap<String, Registration>()

    fun register(name: String, subscriber: Subscriber) {
        registrations[name] = Registration(subscriber)
    }

    fun getRegisteredSubscribers(): Map<String, Registration> = registrations.toMap()
}
