package com.evdarex.diy.feature.account.tab.presentation

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import app.account.ui.AccountStateViewModel

val presentationModule = module {
    // Koin fills every constructor argument of AccountStateViewModel from the graph by type.
    viewModelOf(::AccountStateViewModel)
}
