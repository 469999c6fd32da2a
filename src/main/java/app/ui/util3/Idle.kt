package app.ui.util3

/** The app-wide progress state while a screen waits on a request (see ApiEnvironment). */
object Idle : ProgressIndicatorState {
    /** The state as compiled callers name it (CoroutineLambda's Idle.INSTANCE). */
    val INSTANCE: Idle get() = this
}
