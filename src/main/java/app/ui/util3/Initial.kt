package app.ui.util3

/** The progress state of a screen that is waiting on nothing. */
object Initial : ProgressIndicatorState
