/*
 * Declares the Koin module that wires the colour data layer. It builds one shared Room database
 * from a bundled asset, and exposes its DAOs under catalog interfaces. It also creates a Retrofit
 * implementation of ColorApi. Repositories and loaders are built by constructor injection. Single
 * definitions are created once and shared, while factory definitions give a new instance on every
 * request. Context and Retrofit are resolved from the graph but are not declared in this module.
 */
package com.evdarex.diy.service.colors.data

import android.content.Context
import androidx.room.Room
import app.color.data2.CatalogApi
import app.color.data2.CatalogCache
import app.color.data2.CatalogSettings
import app.color.data2.CatalogSource
import app.color.data2.RetryPolicy
import colorapi.ColorApi
import refresh.RefreshColorCacheUseCase as ColorCacheManager
import app.colors.cache.ColorCacheUpdater
import app.colors.loader.ColorDetailRepository
import app.colors.loader.ColorFamilyLoader
import app.colors.loader.ColorLocalDataSource
import app.colors.loader.ColorQuery
import app.colors.loader.ColorRepository
import app.colors.loader.TranslationRepository
import app.colors.loader.TranslationRepository2
import colorservice.ColorService
import com.evdarex.diy.service.colors.data.datasource.database.ColorDatabase
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

val dataModule = module {
    // The ColorService binding is implemented by TranslationRepository, as built in
    // createColorService below.
    single<ColorService> { createColorService() }
    single<ColorApi> { createColorApi() }
    // factoryOf matches each constructor parameter by type and builds a fresh instance per
    // injection, so these three keep no shared state.
    factoryOf(::ColorRepository)
    factoryOf(::ColorFamilyLoader)
    factoryOf(::ColorDetailRepository)
    // Being a single, the five DAO-backed bindings below all come from this one database instance.
    single<ColorDatabase> { createColorDatabase() }
    single<CatalogSource> { createCatalogSource() }
    single<CatalogCache> { createCatalogCache() }
    single<CatalogApi> { createCatalogApi() }
    single<CatalogSettings> { createCatalogSettings() }
    single<RetryPolicy> { createRetryPolicy() }
    singleOf(::TranslationRepository2)
    singleOf(::ColorLocalDataSource)
    // ColorCacheManager is the import alias for RefreshColorCacheUseCase, implemented here by
    // ColorCacheUpdater.
    single<ColorCacheManager> { createColorCacheManager() }
    singleOf(::ColorQuery)
}

/**
 * Each of the six get() calls is resolved by the type of the matching constructor parameter.
 */
private fun Scope.createColorService(): ColorService = TranslationRepository(get(), get(), get(), get(), get(), get())

/**
 * Retrofit generates the ColorApi implementation at runtime; the single binding means this happens
 * once.
 */
private fun Scope.createColorApi(): ColorApi = get<Retrofit>().create(ColorApi::class.java)

// Prepopulated from the bundled asset; older schema versions 1-7 are rebuilt instead of migrated.
private fun Scope.createColorDatabase(): ColorDatabase = Room.databaseBuilder(
    get<Context>(),
    ColorDatabase::class.java,
    "Colors.db"
).createFromAsset("database/LocalizedColors_V8_1.db")
    .fallbackToDestructiveMigrationFrom(false, 1, 2, 3, 4, 5, 6, 7)
    .build()

/**
 * Each catalog interface is served by a DAO of the shared database, so consumers depend only on
 * the interface type.
 */
private fun Scope.createCatalogSource(): CatalogSource = get<ColorDatabase>().colorMetadataDao()
private fun Scope.createCatalogCache(): CatalogCache = get<ColorDatabase>().colorCacheDao()
private fun Scope.createCatalogApi(): CatalogApi = get<ColorDatabase>().colorSwatchDao()
private fun Scope.createCatalogSettings(): CatalogSettings = get<ColorDatabase>().colorFavoriteDao()
private fun Scope.createRetryPolicy(): RetryPolicy = get<ColorDatabase>().colorSyncDao()
/**
 * Every argument is resolved by parameter type, so argument order follows the ColorCacheUpdater
 * constructor.
 */
private fun Scope.createColorCacheManager(): ColorCacheManager = ColorCacheUpdater(
    get(),
    get(),
    get(),
    get(),
    get(),
    get()
)
