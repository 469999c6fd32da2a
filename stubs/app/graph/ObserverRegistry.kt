package app.graph

/**
 * Stand-in for Compose runtime's global snapshot state: the lock, the registered write observers
 * (each called with the written state object) and the default observer, which does nothing.
 */
object ObserverRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val observers: MutableList<(Any?) -> Unit> = ArrayList()

    @JvmField
    val defaultObserver: (Any?) -> Unit = {}
}
