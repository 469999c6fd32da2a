/*
 * Tracks which focus, hover and press interactions are still active and mirrors them as a bitmask
 * on a store model. Each emitted interaction adds itself or removes its matching start, and the
 * flags are then rebuilt from the whole list.
 */
package handlers

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import app.screen.StoreModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the focus, hover and press interactions under way in interactions, and the target's flags
 * (1 focused, 2 hovered, 4 pressed) in step with them (kind 13: a form field's state).
 */
class InteractionCollector(
    @Suppress("unused") private val kind: Int,
    private val interactions: MutableList<Any?>,
    private val target: StoreModel,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // End events remove the start they carry; an end whose start is absent leaves the list
        // unchanged.
        when (value) {
            is FocusInteraction.Focus, is HoverInteraction.Enter, is PressInteraction.Press -> interactions.add(value)
            is FocusInteraction.Unfocus -> interactions.remove(value.focus)
            is HoverInteraction.Exit -> interactions.remove(value.enter)
            is PressInteraction.Release -> interactions.remove(value.press)
            is PressInteraction.Cancel -> interactions.remove(value.press)
        }
        // Rebuilt from scratch each time; for example, Focus then Press gives 1 or 4 = 5.
        var flags = 0
        if (interactions.any { it is FocusInteraction.Focus }) flags = flags or 1
        if (interactions.any { it is HoverInteraction.Enter }) flags = flags or 2
        if (interactions.any { it is PressInteraction.Press }) flags = flags or 4
        target.flags.intValue = flags
    }
}
