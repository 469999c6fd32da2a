// Stand-in for a renamed library collection: an int array of a given starting capacity.
package app.collections

class GrowableArray(initialCapacity: Int) {
    @JvmField
    var values = IntArray(initialCapacity)
}
