/*
 * Immutable screen state holding snack-bar, shipping, environment, login and sync fields; a change
 * is made by copying it with new values.
 */
package app.colorupdate

data class SampleOrderState(
    val shouldShowSnackBar: Boolean,
    val snackBarMessage: Int,
    val recentChanges: String,
    val shippingInfoIsApplied: Boolean,
    val currentEnvironmentLabel: Int,
    val isLoggedIn: Boolean,
    val prireVanNumber: String,
    val lastSuccessfulSync: String,
) {
    /**
     * Prints with the prefix "State(" rather than the class name, listing all eight fields in
     * declaration order.
     */
    override fun toString(): String =
        "State(shouldShowSnackBar=$shouldShowSnackBar, snackBarMessage=$snackBarMessage, " +
            "recentChanges=$recentChanges, shippingInfoIsApplied=$shippingInfoIsApplied, " +
            "currentEnvironmentLabel=$currentEnvironmentLabel, isLoggedIn=$isLoggedIn, " +
            "prireVanNumber=$prireVanNumber, lastSuccessfulSync=$lastSuccessfulSync)"
}
