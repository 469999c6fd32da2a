package app.session

import app.payments.googlepay.RecommendationsViewModel

/**
 * A predicate that checks whether a version string passes two optional bounds.
 * A bound is only checked when both its operator and its version are set.
 * @property lowerOp The operator for [lowerVersion] ("]" rejects versions above it, "[" rejects versions at or above it).
 * @property lowerVersion The version [lowerOp] compares against.
 * @property upperOp The operator for [upperVersion] ("[" rejects versions below it, "]" rejects versions at or below it).
 * @property upperVersion The version [upperOp] compares against.
 * @constructor Creates a VersionRangePredicate with the specified bounds.
 */
class VersionRangePredicate(
    val lowerOp: String?,
    val lowerVersion: Version?,
    val upperOp: String?,
    val upperVersion: Version?
) : RecommendationsViewModel {

    /**
     * Applies the version bound checks to the provided object.
     * @param t The object to check, expected to be a String representing a version.
     * @return true if the version passes both bounds, false otherwise or if it can't be parsed.
     */
    override fun apply(t: Any): Boolean {
        // A non-String argument throws ClassCastException here; only parse failures below are
        // turned into false.
        val versionStr = t as String
        val version = try {
            Version(versionStr)
        } catch (e: NumberFormatException) {
            return false // Invalid version format
        }
        // Check the version against each bound that is fully set
        lowerOp?.let { op ->
            val lower = lowerVersion ?: return@let
            // With "]" and lowerVersion 2.0.0, 2.0.1 is rejected and 2.0.0 passes; with "[", 2.0.0
            // is rejected too.
            if ((op == "]" && version.compareVersions(lower) > 0) ||
                (op == "[" && version.compareVersions(lower) >= 0)
            ) {
                return false // Version is rejected by the first bound
            }
        }
        // A set operator with a null version skips this bound, so the predicate is unbounded on
        // that side.
        upperOp?.let { op ->
            val upper = upperVersion ?: return@let
            // With "[" and upperVersion 1.5.0, 1.4.9 is rejected and 1.5.0 passes.
            if ((op == "[" && version.compareVersions(upper) < 0) ||
                (op == "]" && version.compareVersions(upper) <= 0)
            ) {
                return false // Version is rejected by the second bound
            }
        }
        return true // Version passes both bounds
    }
}
