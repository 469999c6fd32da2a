/*
 * Describes one collection section: its name, identifier, color list and optional image and sort
 * details.
 */
package collection

import androidx.annotation.DrawableRes

data class CollectionSectionDetails(
    val name: String,
    val identifier: String,
    @DrawableRes val imageRes: Int? = null,
    val colors: List<String>,
    val imageUrl: String = "",
    val sortPosition: Int = 0,
    val defaultColorHex: String? = null
)
