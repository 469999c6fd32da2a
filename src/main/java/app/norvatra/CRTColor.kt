/*
 * Holds one colour's data as an immutable NamedItem, with defaults for every field, and derives a
 * readable text colour from isDark: white on dark colours, black on light ones. The derived
 * members and the screen-facing names only read back constructor fields.
 */
package app.norvatra

import app.colors.NamedItem
import app.theme.ColorDefaults
import androidx.compose.ui.graphics.Color as p_2

data class CRTColor(
    override val identifier: String = "",
    override val name: String = "",
    override val color: p_2 = p_2(ColorDefaults.defaultColor.toULong()),
    override val isDark: Boolean = false,
    val isSelected: Boolean = false,
    val lrv: Double = 0.0,
    val description: String = "",
) : NamedItem {
    val isEnabled: Boolean
        get() {
            return isDark
        }
    val colorValue: p_2
        get() {
            return if (isEnabled) p_2.White else p_2.Black
        }
    /**
     * Computed once at construction, but isDark is a val, so this always equals colorValue for the
     * object's life.
     */
    val contrastColor = if (isDark) {
        p_2.White
    } else {
        p_2.Black
    }

    override val textColor: p_2 get() = contrastColor

    // The names the colour tools' screens read these by.
    val colorNumber: String get() = identifier
    val colorName: String get() = name
    val colorFamily: String get() = description
    fun buttonColor(): p_2 = contrastColor
}

/** A colour's details as the recommendations' screens show them. */
typealias ColorDetails = CRTColor
