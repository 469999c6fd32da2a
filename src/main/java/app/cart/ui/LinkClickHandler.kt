/*
 * Runs one of several link or navigation actions when invoked, chosen by a kind fixed at
 * construction. Most kinds find a nav controller from the view and pass it, with a string
 * resource, to UiHelpers. One kind opens a URL through LinkLauncher, and another navigates up.
 */
package app.cart.ui

import androidx.compose.ui.platform.ComposeView
import app.imaging.ImageUtils
import app.mapping.UiHelpers
import app.navigation.NavigationLookup
import app.web.LinkLauncher

/**
 * Runs the link or navigation action selected by [kind].
 */
class LinkClickHandler(
    private val view: ComposeView,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
        // Only kind 0 uses UiHelpers.enabled, and it gets its controller from ImageUtils rather
        // than NavigationLookup.
        0 -> {
                UiHelpers.enabled(
                    com.evdarex.diy.R.string.find_color_link,
                    ImageUtils.findNavController(view)
                )
            }
        // Kinds 1, 2 and 5 through 8, plus every unlisted kind, all run this same saved-colors
        // navigation call.
        1, 2 -> {
                UiHelpers.navigateWithoutOptions(
                    com.evdarex.diy.R.string.saved_colors_link_for_navGraph,
                    NavigationLookup.navControllerOf(view)
                )
            }
        3 -> {
                // With a null context nothing is opened and the click has no effect.
                view.context?.let {
                    LinkLauncher.openUrl(
                        it,
                        com.evdarex.diy.R.string.vcc_url
                    )
                }
            }
        4 -> {
                ImageUtils.findNavController(view).navigateUp()
            }
        5, 6, 7, 8 -> {
                UiHelpers.navigateWithoutOptions(
                    com.evdarex.diy.R.string.saved_colors_link_for_navGraph,
                    NavigationLookup.navControllerOf(view)
                )
            }
            else -> {
                UiHelpers.navigateWithoutOptions(
                    com.evdarex.diy.R.string.saved_colors_link_for_navGraph,
                    NavigationLookup.navControllerOf(view)
                )
            }
        }
    }
}
