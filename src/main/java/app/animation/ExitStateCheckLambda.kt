/*
 * Kind 0 reports whether the current and target states are both PostExit, meaning the exit has
 * finished; any other kind returns the current state.
 */
package app.animation

import app.animation.core.Transition

class ExitStateCheckLambda(private val transitionState: Transition, private val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> transitionState.current() == EnterExitState.PostExit && transitionState.target.value == EnterExitState.PostExit
        else -> transitionState.currentState()
    }
}
