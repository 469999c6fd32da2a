package app.events

/** One destination of the app's log lines (as a Timber tree is). */
abstract class EventHandler
