/*
 * Captures every argument of one AnimatedEnterExit call so that the call can be replayed later as
 * a (Composer, Int) function. Each invoke passes the stored values along with the composer it is
 * given.
 */
package app.animation

import app.animation.core.Transition
import app.collections.ComposableLambda
import app.coroutines3.Composer
import app.runtime.RecomposeScopeHelpers
import util.fold.Modifier
import app.visibility.AnimatedVisibilityKt

class ComposableUpdateWrapper(
    private val transitionState: Transition,
    private val innerContent: (Any?) -> Any?,
    private val style: Modifier,
    private val enter: EnterTransition,
    private val exit: ExitTransition,
    private val content: (Any?, Any?) -> Any?,
    private val composable: ComposableLambda,
    private val updateFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Sets bit 0 of the stored flags before updateChangedFlags converts them; for example, 6
        // becomes 7.
        val changed = RecomposeScopeHelpers.updateChangedFlags(updateFlags or 1)
        AnimatedVisibilityKt.AnimatedEnterExit(
            transitionState,
            innerContent,
            style,
            enter,
            exit,
            content,
            composable,
            composer,
            changed
        )
    }
}
