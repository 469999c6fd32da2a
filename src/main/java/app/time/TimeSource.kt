package app.time

/** Where the current time is read from. */
interface TimeSource

/** The system clock. */
class SystemTimeSource : TimeSource
