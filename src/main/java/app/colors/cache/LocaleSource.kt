package app.colors.cache

import app.colormodel.ColorsLoadedEntityModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The colour cache as the QA dashboard's cache section reads it (ColorLocaleViewModel's source):
 * its update records, when each part of the colour data was last loaded and in which locale.
 */
interface LocaleSource {
    val cacheEntries: StateFlow<List<ColorsLoadedEntityModel>>
}

/** The name the dashboard's Koin definition resolves the colour cache by. */
typealias ColorCache = LocaleSource
