package com.evdarex.diy.feature.collections.presentation

import app.colorfamily.ColorFamilyViewModel
import collectiongroup.CollectionGroupViewModel
import org.koin.dsl.module

/**
 * factory builds a new view model on each request; each get() is resolved by constructor parameter
 * type and fails when first resolved if no loaded module declares that type.
 */
val presentationModule = module {
    factory<CollectionGroupViewModel> {
        CollectionGroupViewModel(get())
    }

    factory<ColorFamilyViewModel> {
        ColorFamilyViewModel(get(), get())
    }
}
