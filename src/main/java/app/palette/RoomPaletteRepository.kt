/*
 * Builds the room section list by choosing collections that have a Level4Position, ordering them
 * with ItemComparator(1), fetching their families and turning each family into a section with a
 * small room image and no colors.
 */
package app.palette

import app.colors.loader.ColorService
import app.colors2.ColorCollection
import app.colors2.ItemComparator
import app.colors2.Level4Position
import collection.CollectionSectionDetails
import com.evdarex.diy.R

internal class RoomPaletteRepository(private val dataSource: ColorService) : PaletteSource {

  // Small room image for each collection identifier
  private val drawableByName: Map<String, Int> = mapOf(
    ColorCollection.Kitchen.identifier to R.drawable.kitchen_small,
    ColorCollection.Bedroom.identifier to R.drawable.bedroom_small,
    ColorCollection.Bathroom.identifier to R.drawable.bathroom_small,
    ColorCollection.LivingRoom.identifier to R.drawable.living_room_small,
    ColorCollection.DiningRoom.identifier to R.drawable.dining_room_small,
    ColorCollection.HomeOffice.identifier to R.drawable.home_office_small
  )

  override suspend fun loadRoomItems(): List<CollectionSectionDetails> {
    val namesToShow =
      ColorCollection.all()
        .filter { it -> it.positions.any { it is Level4Position } }
        .sortedWith(ItemComparator(1))
        .map { it.identifier }

    // Each section stores its family's index in namesToShow, and the final sort restores that
    // order whatever order the families arrive in; an identifier missing from namesToShow gets -1
    // and sorts first.
    return dataSource.fetchMissingFamilies(namesToShow).map { family ->
      CollectionSectionDetails(
        name = family.name,
        identifier = family.identifier,
        imageRes = drawableByName[family.identifier],
        colors = emptyList(),
        sortPosition = namesToShow.indexOf(family.identifier)
      )
    }.sortedBy { it.sortPosition }
  }
}
