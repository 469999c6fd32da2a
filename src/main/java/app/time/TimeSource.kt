package app.time

/** Where the time is read from. */
interface TimeSource
