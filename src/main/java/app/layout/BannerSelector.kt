/*
 * Chooses which CameraStateHandler a banner layout uses for a given Context. It reads the device
 * orientation and the theme from ThemeResolver and returns the handler of the first matching
 * entry, or the fallback handler.
 */
package app.layout

import android.content.Context
import android.content.res.Configuration
import app.camera.state.CameraStateHandler
import model.BannerEntry
import model.LayoutType
import model.Orientation
import presentation.LayoutPresentation
import themes.ThemeResolver

class BannerSelector(
    val fallback: CameraStateHandler,
    val slot: Int,
    entries: ArrayList<BannerEntry>?
) : LayoutPresentation(LayoutType.BANNER) {

    val entries: List<BannerEntry>? = entries

    /**
     * Resolves the CameraStateHandler for the given context by matching
     * current orientation and theme against registered entries.
     * Falls back to the default handler if no entry matches.
     */
    fun resolveForContext(context: Context): CameraStateHandler {
        // A null or empty list skips the orientation and theme lookups entirely.
        if (entries.isNullOrEmpty()) return fallback

        val currentOrientation = context.resources.configuration.orientation
        // Configurations other than portrait or landscape map to null, so only entries with no
        // orientation can match them.
        val mappedOrientation = when (currentOrientation) {
            Configuration.ORIENTATION_PORTRAIT -> Orientation.PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE -> Orientation.LANDSCAPE
            else -> null
        }
        val currentTheme = ThemeResolver.resolve(context)

        // List order decides ties: the first entry whose theme and orientation both match wins,
        // even if a later entry is more specific.
        for (entry in entries) {
            // A null theme or orientation on an entry matches any value. Example: an entry with a
            // null theme and LANDSCAPE is skipped in portrait.
            val themeMatch = entry.theme == null || entry.theme == currentTheme
            val orientationMatch = entry.orientation == null || entry.orientation == mappedOrientation
            if (themeMatch && orientationMatch) return entry.handler
        }

        return fallback
    }
}
