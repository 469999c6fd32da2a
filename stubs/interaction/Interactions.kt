// Bridge for renamed library names: Compose's interaction source and press interactions.
package interaction

typealias InteractionSink = androidx.compose.foundation.interaction.MutableInteractionSource
typealias PressInteraction = androidx.compose.foundation.interaction.PressInteraction.Press
typealias ReleaseInteraction = androidx.compose.foundation.interaction.PressInteraction.Release
