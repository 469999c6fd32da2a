package handlers

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the presses under way in interactions and the target's pressed state in step with them
 * (kind 13: a text field's pressed state).
 */
class InteractionCollector(
    @Suppress("unused") private val kind: Int,
    private val interactions: MutableList<Any?>,
    private val target: s1.y0_2,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> interactions.add(value)
            is PressInteraction.Release -> interactions.remove(value.press)
            is PressInteraction.Cancel -> interactions.remove(value.press)
        }
        target.pressed.value = interactions.isNotEmpty()
    }
}
