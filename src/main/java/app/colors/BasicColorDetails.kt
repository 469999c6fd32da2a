package app.colors

import androidx.compose.ui.graphics.Color
import app.theme.ColorDefaults

data class BasicColorDetails(
    override val identifier: String,
    override val color: Color,
    override val name: String = "",
    override val isDark: Boolean = false,
    val isSelected: Boolean = false,
    val lrv: Double = 0.0,
    /** While the colour's own details are still loading. */
    val isLoading: Boolean = false,
    /** An interior colour (the visualizer's scene items sort the others first). */
    val isInsideBrightness: Boolean = false,
    /** The brightness the visualizer's scene items sort by, brighter first: the colour's LRV. */
    val sortBrightness: Double = lrv,
    /** The colour's number. */
    val swNumber: String = identifier
) : NamedItem {
    /**
     * Dark colors get light text and others get dark text. This is recomputed on every read.
     */
    override val textColor: Color get() = if (isDark) ColorDefaults.lightText else ColorDefaults.darkText
}
