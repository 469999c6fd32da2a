package app.colors

/** The login state once its pending value has been handled (nothing pending). */
object LoginStateReset
