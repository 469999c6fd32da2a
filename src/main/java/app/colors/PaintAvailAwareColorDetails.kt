package app.colors

import androidx.compose.ui.graphics.Color
import app.theme.ColorDefaults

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
    val isExterior: Boolean,
    val isInterior: Boolean
) : NamedItem, ToggleState {
    override val textColor: Color get() = if (isDark) ColorDefaults.lightText else ColorDefaults.darkText

    /** The availability filter keeps interior colours as active and exterior ones as expanded. */
    override fun isActive(): Boolean = isInterior

    override fun isExpanded(): Boolean = isExterior
}
