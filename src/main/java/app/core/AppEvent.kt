package app.core

/** The parameters an ApiListener is told of. */
interface AppEvent
