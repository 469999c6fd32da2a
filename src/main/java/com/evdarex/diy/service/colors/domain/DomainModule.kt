package com.evdarex.diy.service.colors.domain

import app.color.data.BookmarkStore
import colordomain.BookmarkStoreImpl
import app.color.data.ColorDataUploader
import app.color.data.ColorDetailBatchLoader
import colordomain.ColorDetailRepository
import app.color.data.ColorUpdateSync
import app.color.data.DocumentViewModelDeps
import colordomain.DocumentViewModelDepsImpl
import app.color.data.FavoritesStore
import colordomain.InteractionType
import colordomain.InteractionTypeImpl
import app.color.data.PagerAdapterSource
import app.color.data.ReviewRepository
import colordomain.ReviewRepositoryImpl
import org.koin.dsl.module

/**
 * Singles are built once and shared for the Koin container's life. Factories build a fresh
 * instance on every injection, so those hold no shared state.
 */
val domainModule = module {
    // The same provider also backs FavoritesStore. Each binding invokes it on its own.
    single<PagerAdapterSource> { provideInitialUpdateRunner(get()) }

    single<FavoritesStore> { provideInitialUpdateRunner(get()) }

    single<ColorDetailBatchLoader> {
        // Each get() resolves by the parameter's declared type. A type with no binding fails when
        // this single is first resolved.
        provideColorDetailBatchLoader(
            get(),
            get(),
            get()
        )
    }

    single<ColorDetailRepository> {
        provideColorDetailRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    single<ColorDataUploader> {
        provideColorDataUploader(
            get(),
            get(),
            get()
        )
    }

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
