package com.evdarex.diy.feature.collections.data

import app.palette.RemoteSourceRef
import app.palette.SwatchRepository
import org.koin.dsl.module

/**
 * The colour groups with their colours, for the family and collection screens.
 */
val dataModule = module {
    factory<RemoteSourceRef> { SwatchRepository(get(), get()) }
}
