// Stand-in for a renamed library interface (callbacks that read a time source), written from app/holder/TaggedHolder.kt's override.
package app.callbacks

import app.time.TimeSource

/** Callbacks that read the time from a time source. */
interface Callbacks {
    val timeSource: TimeSource
}
