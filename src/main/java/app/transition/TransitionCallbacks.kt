package app.transition

import app.animation.AnimationListener

/** Told when a transition's animation begins and ends. */
interface TransitionCallbacks {
    fun onBegin(listener: AnimationListener)

    fun onEnd(listener: AnimationListener)
}
