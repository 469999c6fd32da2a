package logging

/** The app's log, as the locale receiver writes to it. */
object AppLog {
    val eventBus: Logs.Log get() = Logs.instance
}
