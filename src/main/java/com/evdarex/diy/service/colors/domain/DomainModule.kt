/*
 * Registers color-domain objects with Koin. A single is built once, on first request, and then
 * shared, while a factory builds a new instance on every injection. Each get() is resolved by the
 * constructor parameter's type from the loaded modules. If a needed type is declared nowhere,
 * creation fails when that object is first requested. Several bindings use import aliases, so the
 * bound type and the class built can differ.
 */
package com.evdarex.diy.service.colors.domain

import app.color.data.BookmarkStore
import app.color.data.ColorDetailDao as BookmarkStoreImpl
import app.color.data.ColorDataUploader
import app.color.data.ColorDetailBatchLoader
import app.color.data.ColorDetailRepository
import app.color.data.ColorUpdateSync
import app.color.data.DocumentViewModelDeps
import app.color.data.LocaleRepository as DocumentViewModelDepsImpl
import app.color.data.FavoritesStore
import app.color.data.InteractionType
import app.color.data.ColorGroupUpdater as InteractionTypeImpl
import app.color.data.PagerAdapterSource
import app.color.data.ReviewRepository
import app.color.data.ColorDataSyncer as ReviewRepositoryImpl
import org.koin.dsl.module

val domainModule = module {
    // PagerAdapterSource and FavoritesStore each wrap the same ColorService.
    single<PagerAdapterSource> { PagerAdapterSource(get()) }

    single<FavoritesStore> { FavoritesStore(get()) }

    single<ColorDetailBatchLoader> {
        ColorDetailBatchLoader(
            get(),
            get()
        )
    }

    single<ColorDetailRepository> {
        ColorDetailRepository(
            get()
        )
    }

    single<ColorDataUploader> {
        ColorDataUploader(
            get()
        )
    }

    // BookmarkStoreImpl is the import alias for ColorDetailDao, so each BookmarkStore injection
    // builds a fresh ColorDetailDao.
    factory<BookmarkStore> {
        BookmarkStoreImpl(get())
    }

    factory<ReviewRepository> {
        ReviewRepositoryImpl(
            get(),
            get(),
            get(),
            get()
        )
    }

    factory<InteractionType> {
        InteractionTypeImpl(
            get(),
            get(),
            get()
        )
    }

    factory<ColorUpdateSync> {
        ColorUpdateSync(
            get(),
            get()
        )
    }

    // DocumentViewModelDepsImpl aliases LocaleRepository, and its five arguments are resolved in
    // constructor order.
    factory<DocumentViewModelDeps> {
        DocumentViewModelDepsImpl(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
