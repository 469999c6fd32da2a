// Bridge for renamed library names: Compose's interaction source and press interactions.
package interaction

typealias InteractionSink = androidx.compose.foundation.interaction.MutableInteractionSource
typealias PressInteraction = androidx.compose.foundation.interaction.PressInteraction.Press
typealias ReleaseInteraction = androidx.compose.foundation.interaction.PressInteraction.Release
/** A component's interactions as a flow (SuspendTask case 17 collects them). */
fun interface InteractionEmitter {
    fun interactions(): kotlinx.coroutines.flow.Flow<androidx.compose.foundation.interaction.Interaction>
}
