package app.ui.util3

/** The app-wide progress state while a screen waits on a request (see ApiEnvironment). */
object Idle : ProgressIndicatorState {
    /** The state as CoroutineLambda names it (its Busy.INSTANCE: a request awaited). */
    val INSTANCE: Idle get() = this
}
