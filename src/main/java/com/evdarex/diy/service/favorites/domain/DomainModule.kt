package com.evdarex.diy.service.favorites.domain

import app.credentials.ColorRepository
import app.favorites.SavedColorRepositoryImpl
import app.sync.model.ListStateStore
import app.sync.model.StateStore
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module
import savedcolors.SavedColorRepository

/**
 * The saved colours' account sync (for the sync worker, sign-in and sign-out), and the record of
 * its calls that the QA screens read.
 */
val domainModule: Module = module {
    single {
        SavedColorRepositoryImpl(get(), get(), get(), get(), get(), get(), get())
    } binds arrayOf(SavedColorRepository::class, ColorRepository::class)
    single<StateStore> { ListStateStore() }
}
