/*
 * Builds section summaries for colour collections from family records fetched from the colour
 * service. Each section gets a drawable only for the four exterior collections in the fixed icon
 * map, and its colour list is always left empty. loadColorItems makes one service call per
 * requested id and keeps results in request order. loadColorGroups selects collections that hold a
 * Level3Position item and orders them with ItemComparator(0). It then fetches them in a single
 * call and restores that order through sortPosition.
 */
package app.palette

import app.colors2.ColorCollection
import app.colors2.ItemComparator
import app.colors2.Level3Position
import colorservice.ColorService
import collection.CollectionSectionDetails
import com.evdarex.diy.R

internal class ColorGroupRepository(
    private val api: ColorService
) : ColorGroupSource {

    /**
     * Any identifier not among these four keys yields a null imageRes in the built section.
     */
    private val colorIcons: Map<String, Int> = mapOf(
        ColorCollection.ExteriorHouseColors.collectionId() to R.drawable.exterior_house,
        ColorCollection.ExteriorAccentColors.collectionId() to R.drawable.exterior_accent,
        ColorCollection.ExteriorFrontDoorColors.collectionId() to R.drawable.exterior_front_door,
        ColorCollection.ExteriorGarageDoorColors.collectionId() to R.drawable.exterior_garage_door
    )

    override suspend fun loadColorItems(list: ArrayList<String>): List<CollectionSectionDetails> {
        val result = ArrayList<CollectionSectionDetails>()
        // Each id costs its own service call, and an id for which the service returns no family
        // with that exact identifier is skipped without error. A repeated id in the input produces
        // a repeated section.
        list.forEach { id ->
            api
                .fetchMissingFamilies(listOf(id))
                .find { it.identifier == id }
                ?.let { colorFamily ->
                    result.add(
                        CollectionSectionDetails(
                            name = colorFamily.name,
                            identifier = id,
                            imageRes = colorIcons[id],
                            colors = emptyList()
                        )
                    )
                }
        }
        return result
    }

    override suspend fun loadColorGroups(): List<CollectionSectionDetails> {
        val jan: List<ColorCollection> = ColorCollection.allCollections()
        // Only collections with at least one item that is a Level3Position are kept.
        val collections = jan.filter { it.items().any { it is Level3Position } }
        val sorted = collections.sortedWith(ItemComparator(0))
        val identifiers = sorted.map { it.collectionId() }
        // The service may return families in any order, so each one records its index in
        // identifiers and the result is re-sorted by it. For example, with identifiers [A, B, C]
        // and a reply [C, A], the positions are 2 and 0 and the result is [A, C]. A returned
        // identifier absent from the list gets -1 and sorts first.
        return api.fetchMissingFamilies(identifiers)
            .map { cf ->
                CollectionSectionDetails(
                    name = cf.name,
                    identifier = cf.identifier,
                    imageRes = colorIcons[cf.identifier],
                    colors = emptyList(),
                    sortPosition = identifiers.indexOf(cf.identifier)
                )
            }
            .sortedBy { it.sortPosition }
    }

}
