package com.evdarex.diy.feature.settings.presentation

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.settings2.SearchViewModel

val presentationModule = module{
    // The single constructor argument is resolved by type when the ViewModel is created.
    viewModel<SearchViewModel>{ SearchViewModel(get()) }
}
