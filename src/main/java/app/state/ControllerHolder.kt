package app.state

/** Holds the controller a step finishes. */
class ControllerHolder(@JvmField val controller: Any?)
