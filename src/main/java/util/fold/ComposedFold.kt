/*
 * Chains two modifiers so that fold visits first and then second, passing the accumulator through
 * both.
 */
package util.fold

internal class ComposedFold<A : Any>(private val first: Modifier<A>, private val second: Modifier<A>) : Modifier<A> {
    override fun <R> fold(initial: R, operation: (R, A) -> R): R {
        return second.fold(first.fold(initial, operation), operation)
    }

    /**
     * Stops early: second is checked only if first passes.
     */
    override fun allMatch(predicate: (A) -> Boolean) =
        first.allMatch(predicate) && second.allMatch(predicate)

    override fun equals(other: Any?) = other is ComposedFold<*> && first == other.first && second == other.second

    override fun hashCode(): Int {
        return first.hashCode() + 31 * second.hashCode()
    }

    /**
     * Joins elements with commas, so elements a and b give [a, b], and no elements give [].
     */
    override fun toString() = "[${fold("") { acc, e -> 
        if (acc.isEmpty()) "$e" else "$acc, $e"
    }}]"
}
