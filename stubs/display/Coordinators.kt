// Stand-in for the Airship SDK's in-app display coordinators and prepared message (Airship is not
// served here) under the renamed names app/holder2/ObjectHolder.kt prepares a message with: embedded
// messages wait for their gate, all others show at once.
package display

import coordination.Coordinator

/** Lets an embedded message show once its place on screen is open. */
class DefaultGate private constructor() {
    @Volatile var open: Boolean = true

    companion object {
        @JvmField val INSTANCE = DefaultGate()
    }
}

class GatedCoordinator(private val gate: DefaultGate) : Coordinator {
    override fun isReady(): Boolean = gate.open
}

class PassThroughCoordinator private constructor() : Coordinator {
    override fun isReady(): Boolean = true

    companion object {
        @JvmField val INSTANCE = PassThroughCoordinator()
    }
}

/** A message with all that showing it needs: its schedule, assets, history fetcher, coordinator and history. */
class PreparedMessage(
    @JvmField val schedule: Any?,
    @JvmField val message: Any?,
    @JvmField val assets: Any?,
    @JvmField val historyStore: Any?,
    @JvmField val coordinator: Coordinator,
    @JvmField val history: Any?,
)
