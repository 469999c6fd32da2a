// Bridge for renamed library names: Compose's interaction source and press interactions.
package interaction

typealias InteractionSink = androidx.compose.foundation.interaction.MutableInteractionSource
typealias PressInteraction = androidx.compose.foundation.interaction.PressInteraction.Press
typealias ReleaseInteraction = androidx.compose.foundation.interaction.PressInteraction.Release
typealias Interaction = androidx.compose.foundation.interaction.Interaction
typealias PressStarted = androidx.compose.foundation.interaction.PressInteraction.Press
typealias PressReleased = androidx.compose.foundation.interaction.PressInteraction.Release
typealias PressCancelled = androidx.compose.foundation.interaction.PressInteraction.Cancel
typealias FocusGained = androidx.compose.foundation.interaction.FocusInteraction.Focus
typealias FocusLost = androidx.compose.foundation.interaction.FocusInteraction.Unfocus
typealias HoverEntered = androidx.compose.foundation.interaction.HoverInteraction.Enter
typealias HoverExited = androidx.compose.foundation.interaction.HoverInteraction.Exit

/** remember { MutableInteractionSource() } with the composer passed by hand: made and stored in the slot. */
object Interactions {
    @JvmStatic
    fun remember(composer: androidx.compose.runtime.Composer): InteractionSink {
        val source = androidx.compose.foundation.interaction.MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }
}

/** A component's interactions as a flow (SuspendTask case 17 collects them). */
fun interface InteractionEmitter {
    fun interactions(): kotlinx.coroutines.flow.Flow<androidx.compose.foundation.interaction.Interaction>
}
