// Bridge for Compose foundation's internals (SuspendTask cases 15 and 17): the height a layout scrolls
// to, and an indication that follows a component's interactions.
package layout

interface ScrollTarget {
    fun targetHeight(): Int
}

interface InteractionIndicator {
    /** [history] holds the interactions seen so far (shared by every call). */
    fun onInteraction(interaction: androidx.compose.foundation.interaction.Interaction, history: MutableList<Any>)
}
