package app.animation

/** The listener a transition's begin and end are reported with. */
interface AnimationListener
