package app.events

import timber.log.Timber

/** Bridge for a renamed library class: one destination of the app's log (a Timber tree). */
abstract class EventHandler : Timber.Tree()
