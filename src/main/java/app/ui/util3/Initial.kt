package app.ui.util3

/** The progress state of a screen that is waiting on nothing. */
object Initial : ProgressIndicatorState {
    /** The state as CoroutineLambda names it (its Idle.INSTANCE: nothing awaited). */
    val INSTANCE: Initial get() = this
}
