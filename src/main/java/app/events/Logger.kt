package app.events

/** The app's debug log as the visualizer writes to it (Logger.instance.log). */
object Logger {
    val instance = EventLogger()
}
