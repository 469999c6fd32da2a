package com.evdarex.diy.feature.account.tab.presentation

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import app.account.ui.AccountStateViewModel
import app.account3.AccountViewModel
import com.evdarex.diy.feature.account.tab.presentation.screen.landing.AccountAnalyticsTracker

val presentationModule = module {
    // Koin fills every constructor argument of AccountStateViewModel from the graph by type.
    viewModelOf(::AccountStateViewModel)
    // The landing fragment's account state and its screen-view reporting, which no module registered.
    viewModelOf(::AccountViewModel)
    viewModelOf(::AccountAnalyticsTracker)
}
