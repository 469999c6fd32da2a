// Stand-in for a renamed library time source, written from app/holder/TaggedHolder.kt's override.
package app.time

/** Where the current time is read from. */
interface TimeSource

/** The system clock. */
class SystemTimeSource : TimeSource
