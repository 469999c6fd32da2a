package app.colors.cache

import app.colormodel.ColorsLoadedEntityModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The colour cache as the QA dashboard's cache section reads it (ColorLocaleViewModel's source):
 * the update records it wrote, when the colour data was last loaded in full and in which locale.
 */
interface LocaleSource {
    val cacheEntries: StateFlow<List<ColorsLoadedEntityModel>>
}

/** The name the dashboard's Koin definition resolves the colour cache by: the colour data's cache updater. */
typealias ColorCache = refresh.RefreshColorCacheUseCase
