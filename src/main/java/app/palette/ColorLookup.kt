/*
 * Resolves one name to color details through two service fetches, one after the other.
 */
package app.palette

import app.colors.data.ColorDetail as ColorDetails
import app.colors.loader.ColorService

internal class ColorLookup(private val dataSource: ColorService) {

  suspend fun findColorsForName(name: String): List<ColorDetails> {
    // Only the first family returned is used, and its color identifiers drive the second fetch; no
    // family yields an empty list.
    return dataSource.fetchMissingFamilies(listOf(name))
      .firstOrNull()
      ?.let { dataSource.fetchMissingDetails(it.colorIdentifiers) }
      .orEmpty()
  }
}
