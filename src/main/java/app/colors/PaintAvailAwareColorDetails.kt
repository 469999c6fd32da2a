package app.colors

import androidx.compose.ui.graphics.Color

/**
 * Unlike BasicColorDetails, name, isDark and lrv have no defaults. Exterior and interior flags are
 * also required.
 */
data class PaintAvailAwareColorDetails(
    override val identifier: String,
    override val color: Color,
    override val name: String,
    override val isDark: Boolean,
    val isSelected: Boolean = false,
    val lrv: Double,
    override val isExterior: Boolean,
    override val isInterior: Boolean
) : NamedItem, ToggleState {
    override val textColor: Color get() = if (isDark) ColorPalette.lightText else ColorPalette.darkText
}
