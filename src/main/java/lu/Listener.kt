package lu

/** Something that listens for the app's configuration (ConfigListener is one). */
interface Listener
