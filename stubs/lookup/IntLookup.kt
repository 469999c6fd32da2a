// Stand-in for a renamed library type (app/codec/PayloadHolder.kt implements it): an int-keyed lookup;
// lookup gives -1 for a key it does not hold.
package lookup

interface IntLookup {
    fun lookup(key: Int): Int

    fun contains(key: Int): Boolean
}
