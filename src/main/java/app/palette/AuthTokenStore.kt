package app.palette

import collection.CollectionSectionDetails

/** The catalogue's colour collections by colour family, as browse sections. */
interface AuthTokenStore {
    suspend fun loadCollections(): List<CollectionSectionDetails>
}
