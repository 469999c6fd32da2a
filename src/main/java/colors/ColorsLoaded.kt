package colors

/** The state that tells the login screen the colours are loaded. */
object ColorsLoaded
