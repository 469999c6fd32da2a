// Stand-in for Airship's predicate (Airship is not served here), under the name app/session/VersionRangePredicate.kt
// implements: whether a value passes.
package app.payments.googlepay

interface RecommendationsViewModel {
    fun apply(t: Any): Boolean
}
