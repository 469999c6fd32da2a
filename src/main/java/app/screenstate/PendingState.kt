package app.screenstate

/** A screen's state, as a pending one holds it. */
enum class ScreenState { INITIAL }

/** A state held back until the screen takes it ([state] is where it starts). */
data class PendingState(val state: ScreenState)
