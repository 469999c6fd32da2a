package com.evdarex.diy.feature.colorDetail.presentation

import app.build.NetworkAvailability
import app.colordetail.ColorDetailViewModel
import org.koin.dsl.module
import storage.CacheStore
import storage.SettingsStore

val presentationModule = module {
    // With no type argument, this is registered under ColorDetailViewModel itself.
    factory {
        ColorDetailViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get<NetworkAvailability>(), get(), get(), get(), get(), get(), get(), get())
    }
    // The view model's preferences and settings sources, which no other module registers.
    single { CacheStore() }
    single { SettingsStore() }
}
