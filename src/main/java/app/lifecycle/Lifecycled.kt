package app.lifecycle

/** A type app.serial.TypeDispatcher is, with no member of its own. */
interface Lifecycled
