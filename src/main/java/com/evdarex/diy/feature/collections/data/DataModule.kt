package com.evdarex.diy.feature.collections.data

import app.palette.AuthTokenStore
import app.palette.ColorGroupRepository
import app.palette.ColorGroupSource
import app.palette.PaletteRepository
import app.palette.PaletteSource
import app.palette.RemoteSourceRef
import app.palette.RoomPaletteRepository
import app.palette.SwatchRepository
import org.koin.dsl.module

/**
 * The colour groups with their colours, for the family and collection screens; the rooms and the
 * colour collections as sections, for the all-collections screen.
 */
val dataModule = module {
    factory<RemoteSourceRef> { SwatchRepository(get(), get()) }
    factory<PaletteSource> { RoomPaletteRepository(get()) }
    factory<AuthTokenStore> { PaletteRepository(get()) }
    factory<ColorGroupSource> { ColorGroupRepository(get()) }
}
