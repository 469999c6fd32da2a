package com.evdarex.diy.feature.settings.presentation.screen.landing

import app.startup.TextState
import app.ui3.FragmentVisibilityTracker
import org.koin.dsl.module

/**
 * What app.state.BaseFragment looks up besides the app-level module: the visibility tracker
 * (registered by app/inapp/ModelMapper) and the screen name (analytics/domain), whose modules are
 * not in the build yet.
 */
val fragmentServices = module {
    single { FragmentVisibilityTracker() }
    single { TextState() }
}
