/*
 * Predicate true for any value, null included, that is not a ComposedElement.
 */
package util.fold

internal object NotInstancePredicate : (Any?) -> Boolean {
    override fun invoke(element: Any?) = element !is ComposedElement
}
