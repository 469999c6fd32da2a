// Bridge for a renamed library name: kotlin's Pair.
package app.tuple

typealias KeyValuePair<A, B> = Pair<A, B>
