/*
 * Turns color collections fetched through the color service into screen sections. Families get a
 * drawable, the hex of their named color and a fixed sort order, while the top-50 collection
 * becomes one section of hex values. Every fetch casts the service to TranslationRepository, so a
 * service that does not implement it throws ClassCastException.
 */
package app.palette

import app.colors.loader.TranslationRepository
import app.colors2.ColorCollection
import app.colors2.ColorCollection.*
import collection.CollectionSectionDetails
import com.evdarex.diy.R
import service.ColorService

class PaletteRepository(private val colorService: ColorService): ColorRepository, AuthTokenStore {

    /**
     * Fetches every collection with a name attribute in one call, then runs one details fetch per
     * family that has a named color, one after another; sections come back with no colors.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    override suspend fun loadFamilyColors(): List<CollectionSectionDetails> {

        // Load all families
        val families = (colorService as TranslationRepository).fetchMissingFamilies(ColorCollection.getCollectionsWithNameAttribute().map { it.identifier })

        // Return all colors
        return families.map {
            val identifier = it.identifier
            // drawableIndex gives null for a family it doesn't list. defaultColorHex carries the
            // hex of the family's named color, or null.
            CollectionSectionDetails(
                it.name,
                identifier,
                drawableIndex[identifier],
                emptyList(),
                defaultColorHex = lookupColorName(identifier)
            )
        }.sortedWith { first, second ->
            // Order sections by their position in the family index
            compareValues(familyIndex[first.identifier], familyIndex[second.identifier])
        }
    }

    /**
     * Returns an empty list when no Top50Interior collection comes back or when none of its first
     * 16 identifiers resolve to a hex value; otherwise returns a single section named after that
     * collection.
     */
    override suspend fun loadTop50Colors(): List<CollectionSectionDetails> {

        // Load the collection containing names
        val top50 = (colorService as TranslationRepository).fetchMissingFamilies(listOf(Top50Interior.identifier)).firstOrNull()

        // From the object find the top 16 names
        val colorNames = top50?.colorIdentifiers?.take(16) ?: return emptyList()

        // Load details
        val details = this.extractNames(colorNames)

        // Return palette
        return details.let {
            if (it.isEmpty()) emptyList() else listOf(
                CollectionSectionDetails(
                    top50.name,
                    top50.identifier,
                    colors = it
                )
            )
        }
    }

    override suspend fun loadCollections(): List<CollectionSectionDetails> = loadFamilyColors()

    @Suppress("MemberVisibilityCanBePrivate")
    suspend fun extractNames(names: List<String>): List<String> {
        return (colorService as TranslationRepository).fetchMissingDetails(names).map { it.hex }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    suspend fun lookupColorName(identifier: String): String? {
        // Yields null both when the identifier has no named color and when the details fetch
        // returns nothing for that name.
        return ColorCollection.getNameByIdentifier(identifier)?.let { extractNames(listOf(it)).firstOrNull() }
    }

    /**
     * Sort keys for families. compareValues puts a null key before any number, so a family not
     * listed here sorts ahead of Neutrals (0) and Whites (1).
     */
    private val familyIndex = mapOf(
        Neutrals.identifier to 0,
        Whites.identifier to 1,
        Reds.identifier to 2,
        Oranges.identifier to 3,
        Yellows.identifier to 4,
        Greens.identifier to 5,
        Blues.identifier to 6,
        Purples.identifier to 7
    )

    private val drawableIndex = mapOf(
        Neutrals.identifier to R.drawable.neutral,
        Whites.identifier to R.drawable.white,
        Reds.identifier to R.drawable.red,
        Oranges.identifier to R.drawable.orange,
        Yellows.identifier to R.drawable.yellow,
        Greens.identifier to R.drawable.green,
        Blues.identifier to R.drawable.blue,
        Purples.identifier to R.drawable.purple
    )

}
