package com.evdarex.diy.feature.account.tab.presentation.screen.landing

import androidx.lifecycle.ViewModel
import app.analytics.ScreenViewParams
import app.tracking.ResourceProvider

/** Reports the account tab's screens ("Account", its sheets and overlays) as screen views. */
class AccountAnalyticsTracker(private val tracker: ResourceProvider) : ViewModel() {
    fun logScreenName(screenName: String) {
        tracker.logScreenView(ScreenViewParams(screenName))
    }
}
