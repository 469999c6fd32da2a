package com.evdarex.diy.feature.settings.presentation.screen.landing

import androidx.lifecycle.ViewModel
import app.analytics.ScreenViewParams
import app.tracking.ResourceProvider

/** Shared by the settings screens of one activity: reports which of them shows. */
class Settings2NavigationViewModel(private val tracker: ResourceProvider) : ViewModel() {
    fun logScreenName(screenName: String) {
        tracker.logScreenView(ScreenViewParams(screenName))
    }
}
