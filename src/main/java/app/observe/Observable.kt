package app.observe

/** A type app.serial.TypeDispatcher is, with no member of its own. */
interface Observable
