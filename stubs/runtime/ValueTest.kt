// Bridge for a renamed name: a flow's takeWhile predicate.
package runtime

typealias ValueTest = suspend (Any?) -> Boolean
