package app.palette

import collection.CollectionSectionDetails

/** The catalogue's colour collections, as browse sections. */
interface ColorGroupSource {
    /** The sections of the given collections, in the given order; unknown ones are left out. */
    suspend fun loadColorItems(list: ArrayList<String>): List<CollectionSectionDetails>

    /** Every colour collection, in the collections' set order. */
    suspend fun loadColorGroups(): List<CollectionSectionDetails>

    /** The sections the landing lists as collections (every colour collection). */
    suspend fun loadRecent(): List<CollectionSectionDetails> = loadColorGroups()
}
