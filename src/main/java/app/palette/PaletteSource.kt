package app.palette

import collection.CollectionSectionDetails

/** The rooms the catalogue has colours for, as browse sections. */
interface PaletteSource {
    suspend fun loadRoomItems(): List<CollectionSectionDetails>
}
