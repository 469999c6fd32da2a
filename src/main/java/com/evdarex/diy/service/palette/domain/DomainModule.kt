/*
 * Registers palette-domain bindings in Koin: three singletons shared by all resolvers, and two
 * factories that build a new object on each lookup.
 */
package com.evdarex.diy.service.palette.domain

import app.util.MultiPurposeAdapter
import org.koin.dsl.module
import palettedata.CartRepository
import palettedomain.ColorDescriptionStep
import palettedomain.NorvaTraStep
import app.util.GalleryPrefetcher
import palettedomain.PaletteSession
import palettedomain.SampleType
import app.util.SessionRequestRunner

val domainModule = module {
    single { PaletteSession() }
    single { GalleryPrefetcher() }
    single { ColorDescriptionStep() }
    factory<NorvaTraStep> {
        // The repository is resolved, but the step is built without it
        get<CartRepository>()
        MultiPurposeAdapter(8)
    }
    factory<SampleType> {
        // The runner's constructor argument is resolved by type from this same container.
        SessionRequestRunner(get())
    }
}
