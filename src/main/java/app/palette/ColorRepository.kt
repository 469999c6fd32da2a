package app.palette

import collection.CollectionSectionDetails

/** The catalogue's colour families and its most popular colours, as browse sections. */
interface ColorRepository {
    /** One section per colour family, in the families' set order. */
    suspend fun loadFamilyColors(): List<CollectionSectionDetails>

    /** The top colours' collection with its first colours; empty when it is not known. */
    suspend fun loadTop50Colors(): List<CollectionSectionDetails>
}
