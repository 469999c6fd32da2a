package app.animation

/** An animation whose beginning and end TransitionCallbacks are told of. */
interface AnimationListener
