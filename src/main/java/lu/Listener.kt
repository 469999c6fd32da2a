package lu

/** A listener of the app's configuration (implemented by app.config.ConfigListener). */
interface Listener
