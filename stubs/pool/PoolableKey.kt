// Stand-in for Glide's poolable key (package-private in Glide) under the renamed name
// app/holder2/ObjectHolder.kt hands back: a key returned to its pool once the map holds an equal one.
package pool

interface PoolableKey {
    fun offer()
}
