package app.time

/** The device's clock. */
class SystemTimeSource : TimeSource
