/*
 * Collects every interaction the tracker emits into an InteractionCollector built from the target
 * and variant, running until that flow completes or the coroutine is cancelled.
 */
package app.ui.lambda

import app.interaction.InteractionTracker
import app.ui.state.InteractionTarget
import kotlinx.coroutines.CoroutineScope

class PreloadEffect(
    private val interactionSource: InteractionTracker,
    private val target: InteractionTarget,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        interactionSource.interactions().collect(InteractionCollector(target, variant))
    }
}
