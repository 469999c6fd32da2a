/*
 * Registers three view models with Koin as factories, so each injection builds a new instance.
 */
package com.evdarex.diy.feature.collections.presentation

import collection2.CollectionViewModel
import app.collection.group.SearchViewModel
import app.colorfamily.ColorFamilyViewModel
import org.koin.dsl.module

val presentationModule = module {
    factory<CollectionViewModel> {
        // Each get() resolves one constructor argument by its type from the Koin graph.
        CollectionViewModel(get(), get(), get())
    }

    factory<SearchViewModel> {
        SearchViewModel(get(), get())
    }

    factory<ColorFamilyViewModel> {
        ColorFamilyViewModel(get(), get())
    }
}
