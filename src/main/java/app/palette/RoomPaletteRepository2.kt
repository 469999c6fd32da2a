/*
 * Builds one section per requested room name, pairing the fetched collection's name with a room
 * drawable and up to a given number of hex values from the room-type lookup; each room makes its
 * own collection fetch, in order.
 */
package app.palette

import a50.j
import app.colors.loader.TranslationRepository
import app.colors2.ColorCollection.*
import collection.CollectionSectionDetails
import com.evdarex.diy.R
import model.InCollection
import service.ColorService

class RoomPaletteRepository2(private val colorService: ColorService, private val roomTypes: ColorLookup):
    LoginPresenter {

    suspend fun loadRoomColors(roomNames: ArrayList<String>, numberOfColors: Int) =
        roomNames.mapNotNull {
            // Load the collection
            val family: InCollection =
                (colorService as TranslationRepository).fetchMissingFamilies(
                    listOf(it)
                ).firstOrNull() { collection -> collection.identifier == it }
                    ?: return@mapNotNull null

            // Collect up numberOfColors
            val colors = if (numberOfColors > 0)
                // A count of zero or less skips the lookup and yields an empty color list. A name
                // whose fetch returns no collection with that exact identifier is dropped by
                // mapNotNull.
                roomTypes.findColorsForName(it).take(numberOfColors).map { details ->
                    details.hex.j()
                } else emptyList()

            CollectionSectionDetails(
                family.name,
                it,
                roomDrawables[it],
                colors
            )
        }

    /**
     * Room names not listed here get a null drawable in their section.
     */
    private val roomDrawables = mapOf(
        Kitchen.identifier to R.drawable.kitchen,
        Bedroom.identifier to R.drawable.bedroom,
        Bathroom.identifier to R.drawable.bathroom,
        LivingRoom.identifier to R.drawable.living_room,
        DiningRoom.identifier to R.drawable.dining_room,
        HomeOffice.identifier to R.drawable.home_office,
        Hallway.identifier to R.drawable.hallway,
        InBetweens.identifier to R.drawable.kids_room,
        Nursery.identifier to R.drawable.nursery,
        Stairway.identifier to R.drawable.stairway,
        TeenRoom.identifier to R.drawable.teen_room
    )
}
