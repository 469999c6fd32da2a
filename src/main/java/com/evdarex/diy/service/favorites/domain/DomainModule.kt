package com.evdarex.diy.service.favorites.domain

import app.credentials.ColorRepository
import app.favorites.ReminderRequest
import app.events.FeatureFlags
import app.favorites.SavedColorRepositoryImpl
import app.favorites.SavedColorsUploader
import app.sync.model.ListStateStore
import app.sync.model.StateStore
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module
import savedcolors.SavedColorRepository

/**
 * The saved colours' account sync (for the sync worker, sign-in and sign-out), and the record of
 * its calls that the QA screens read; the saved colours with their details for the screens.
 */
val domainModule: Module = module {
    single {
        SavedColorRepositoryImpl(get(), get(), get(), get(), get(), get(), get())
    } binds arrayOf(SavedColorRepository::class, ColorRepository::class)
    single<StateStore> { ListStateStore() }
    // The saved colours with their details, for the screens that show them.
    factory { ReminderRequest(get(), get()) }
    factory { SavedColorsUploader(get()) }
    // The switches the screens turn off as the user goes (the inline sign-in prompt), for the app's run.
    single { FeatureFlags() }
}
