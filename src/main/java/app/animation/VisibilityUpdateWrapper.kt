/*
 * Stores the arguments of one AnimatedVisibility call keyed on a visible flag, and replays that
 * call when invoked. changeFlags is passed on unchanged, while updateFlags gets bit 0 set and goes
 * through updateChangedFlags first.
 */
package app.animation

import app.collections.ComposableLambda
import app.coroutines3.Composer
import app.runtime.RecomposeScopeHelpers
import util.fold.Modifier
import app.visibility.AnimatedVisibilityKt

class VisibilityUpdateWrapper(
    private val visible: Boolean,
    private val style: Modifier,
    private val enter: EnterTransition,
    private val exit: ExitTransition,
    private val label: String?,
    private val content: ComposableLambda,
    private val updateFlags: Int,
    private val changeFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val changed = RecomposeScopeHelpers.updateChangedFlags(updateFlags or 1)
        AnimatedVisibilityKt.AnimatedVisibility(
            visible,
            style,
            enter,
            exit,
            label,
            content,
            composer,
            changed,
            changeFlags
        )
    }
}
