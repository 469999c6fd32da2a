/*
 * Picks title and icon colors that contrast with the header background: dark backgrounds get the
 * on-dark defaults, all others the on-light ones.
 */
package app.account3

import app.colors.BasicColorDetails
import app.theme.ColorDefaults

data class HeaderColors(
    val background: BasicColorDetails = BasicColorDetails(
        identifier = "",
        name = "",
        color = ColorDefaults.defaultBackground
    )
) {
    val titleColor: Long = if (background.isDark) {
        ColorDefaults.textOnDark
    } else {
        ColorDefaults.textOnLight
    }

    val iconColor: Long = if (background.isDark) {
        ColorDefaults.iconOnDark
    } else {
        ColorDefaults.iconOnLight
    }
}
