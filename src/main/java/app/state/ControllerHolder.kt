package app.state

/** Holds the controller a task's continuation hands the result on to. */
class ControllerHolder(@JvmField val controller: Any)
