package app.callbacks

import app.time.TimeSource

/** Callbacks that read the time from a time source. */
interface Callbacks {
    val timeSource: TimeSource
}
