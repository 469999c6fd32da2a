// Stand-in for a merged Kotlin function class (renamed in app/holder2/ObjectHolder.kt) that the Airship
// display holder combines its lock and feed states with: the two values as a pair.
package combiners

class PairCombiner(@JvmField val kind: Int, @Suppress("UNUSED_PARAMETER") flag: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = Pair(first, second)
}
