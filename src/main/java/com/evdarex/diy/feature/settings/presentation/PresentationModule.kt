package com.evdarex.diy.feature.settings.presentation

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.settings2.SearchViewModel
import com.evdarex.diy.feature.settings.presentation.screen.landing.Settings2NavigationViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf

val presentationModule = module{
    // The single constructor argument is resolved by type when the ViewModel is created.
    viewModel<SearchViewModel>{ SearchViewModel(get()) }
    // The settings screens' shared view model, which no module registered.
    viewModelOf(::Settings2NavigationViewModel)
}
