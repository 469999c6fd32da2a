/*
 * Holds the top colours screen state and works out whether to show the auth prompt.
 */
package colors.carousel

data class TopColorsState(
    val showFavoritesFullScreen: Boolean = false,
    val snackBarType: SnackBarType? = null,
    val topColors: List<ColorCardModel>,
    val cotmTitle: String,
    val isAuthEnabled: Boolean,
    val isLoggedIn: Boolean,
    val promptHasBeenDismissed: Boolean
) {
    /**
     * Worked out when the object is built, so each copy works it out again. Example: auth enabled,
     * logged out and not dismissed gives true, and once the prompt is dismissed it gives false.
     */
    val showAuthPrompt: Boolean = isAuthEnabled && !isLoggedIn && !promptHasBeenDismissed

    override fun toString(): String =
        "State(showFavoritesFullScreen=$showFavoritesFullScreen, snackBarType=$snackBarType, topColors=$topColors, " +
            "cotmTitle=$cotmTitle, isAuthEnabled=$isAuthEnabled, isLoggedIn=$isLoggedIn, " +
            "promptHasBeenDismissed=$promptHasBeenDismissed)"
}
