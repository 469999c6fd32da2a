package app.palette

import collection.CollectionSectionDetails

/** The rooms the catalogue has colours for, as browse sections. */
interface PaletteSource {
    suspend fun loadRoomItems(): List<CollectionSectionDetails>

    /** The sections the landing lists to browse by (the rooms). */
    suspend fun loadFavorites(): List<CollectionSectionDetails> = loadRoomItems()
}
