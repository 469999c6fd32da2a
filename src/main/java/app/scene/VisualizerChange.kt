package app.scene

/**
 * A change to the visualizer's state that VisualizerViewModel holds pending: folded over each
 * emitted state, in the order the changes were made, without being written back.
 */
fun interface VisualizerChange {
    fun applyTo(state: VisualizerState): VisualizerState
}
