/*
 * Wires the favourites data layer into Koin, with each object built once and reused. Resolution
 * runs Context to Room database to DAO; the DAO is handed out as ColorSync, which the repository
 * wraps as ColorSource. The API is created separately from a Retrofit instance taken from the
 * graph. Koin builds each single lazily on first request, so declaration order here does not
 * matter.
 */
package com.evdarex.diy.service.favorites.data

import android.content.Context
import androidx.room.Room
import app.favorites.ChapterViewModel
import app.favorites.FavoritesLocalDataSource
import app.parcel.util.ColorSync
import app.payments.googlepay.ModelInstanceFactory
import colorapi.ColorApi
import colorsource.ColorSource
import com.evdarex.diy.service.favorites.data.database.SavedColorsDatabase
import favorites.FavoritesRepository
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

val dataModule: Module = module {
    single<ColorSource> { provideSavedColorsRepository(this, it) }
    single { provideFavoritesDatabase(this, it) }
    single { provideSavedColorsDao(this, it) }
    single { provideSavedColorsApi(this, it) }
    // What the screens save to and watch: the repository above and the DAO's favourites table.
    single<ChapterViewModel> { FavoritesLocalDataSource(get(), get()) }
}

/**
 * Throws at resolution if no Retrofit is registered in the graph.
 */
internal fun provideSavedColorsApi(scope: Scope, params: ParametersHolder): ColorApi {
    val retrofit = scope.get<Retrofit>()
    return retrofit.create(ColorApi::class.java)
}

internal fun provideSavedColorsRepository(scope: Scope, params: ParametersHolder): ColorSource {
    val colorSync = scope.get<ColorSync>()
    return FavoritesRepository(colorSync)
}

/**
 * Uses the Context from the graph, so one Favorites.db file backs every DAO call.
 */
internal fun provideFavoritesDatabase(scope: Scope, params: ParametersHolder): SavedColorsDatabase {
    val applicationContext = scope.get<Context>()
    val builder = Room.databaseBuilder(
        applicationContext,
        SavedColorsDatabase::class.java,
        "Favorites.db"
    )
    // Registers two upgrade steps so an existing Favorites.db from an older schema opens with its
    // rows kept.
    builder.addMigrations(
        ModelInstanceFactory(1, 2, 1),
        ModelInstanceFactory(2, 3, 2)
    )
    return builder.build()
}

/**
 * Depends on the database single, so each DAO request shares that one database.
 */
internal fun provideSavedColorsDao(scope: Scope, params: ParametersHolder): ColorSync {
    val database = scope.get<SavedColorsDatabase>()
    return database.savedColorsDao()
}
