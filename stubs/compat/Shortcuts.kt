// Stand-in for a shrunk call (renamed): a listener type that no class implements is called on the
// next listener, which fails as such a call does.
package compat

object Shortcuts {
    @JvmStatic
    fun nextFailure(iterator: Iterator<*>): Throwable {
        iterator.next()
        return NullPointerException("No listener implementation.")
    }
}
