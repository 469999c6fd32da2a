package com.evdarex.diy.feature.colorDetail.domain

import app.colordetail5.ColorDetailFieldSource
import app.colordetail5.ColorDetailListSource
import app.colordetail5.ColorDetailRepository
import app.colordetail5.ColorDetailValueSource
import colordetailsource.DefaultColorDetailRepository
import org.koin.dsl.module

val domainModule = module {
    // Bound to the ColorDetailRepository type, so requests for that type get
    // DefaultColorDetailRepository, built anew each time.
    factory<ColorDetailRepository> {
        DefaultColorDetailRepository(get(), get(), get(), get())
    }
    // These sources are registered under their own class types.
    factory { ColorDetailListSource(get()) }
    factory { ColorDetailFieldSource(get()) }
    factory { ColorDetailValueSource(get()) }
}
