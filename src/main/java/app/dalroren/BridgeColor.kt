/*
 * Describes one paint color: identifiers, display name, Compose color, darkness flag and optional
 * filters.
 */
package app.dalroren

import androidx.compose.ui.graphics.Color as p_2

data class BridgeColor(
    val id: String,
    val name: String,
    val swNumber: String,
    val color: p_2,
    val isDark: Boolean,
    val colorFamilies: List<Any> = emptyList(),
    val filterId: String? = null,
)
