package app.callbacks

/** Gives the object it was set up to make. */
interface Callbacks {
    fun get(): Any
}
