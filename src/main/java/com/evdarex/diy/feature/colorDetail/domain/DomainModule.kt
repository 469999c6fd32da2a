package com.evdarex.diy.feature.colorDetail.domain

import app.colordetail5.ColorDetailFieldSource
import app.colordetail5.ColorDetailListSource
import app.colordetail5.ColorDetailRepository
import app.colordetail5.ProfileViewModelDeps
import app.colordetail5.ColorDetailValueSource
import org.koin.dsl.module

val domainModule = module {
    // Bound to the ProfileViewModelDeps type, so requests for that type get
    // ColorDetailRepository, built anew each time.
    factory<ProfileViewModelDeps> {
        ColorDetailRepository(get(), get(), get(), get())
    }
    // These sources are registered under their own class types.
    factory { ColorDetailListSource(get()) }
    factory { ColorDetailFieldSource(get()) }
    factory { ColorDetailValueSource(get()) }
}
