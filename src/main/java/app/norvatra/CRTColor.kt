package app.norvatra

import app.colors.NamedItem
import app.theme.ColorDefaults
import v2.p_2

data class CRTColor(
    override val identifier: String = "",
    override val name: String = "",
    override val color: p_2 = ColorDefaults.defaultColor,
    val isDark: Boolean = false,
    val isSelected: Boolean = false,
    val lrv: Double = 0.0,
    val description: String = "",
) : NamedItem {
    /**
     * isEnabled just mirrors isDark, so colorValue and contrastColor always resolve to the same
     * p_2 value.
     */
    override val isEnabled: Boolean
        get() {
            return isDark
        }
    override val colorValue: p_2
        get() {
            return if (isEnabled) p_2.e else p_2.b
        }
    /**
     * This is computed once per instance; copy() with a different isDark recomputes it.
     */
    val contrastColor = if (isDark) {
        p_2.e
    } else {
        p_2.b
    }
}
