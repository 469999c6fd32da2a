package app.transition

import app.animation.AnimationListener

/** Told when an animation begins and ends. */
interface TransitionCallbacks {
    fun onBegin(listener: AnimationListener)

    fun onEnd(listener: AnimationListener)
}
