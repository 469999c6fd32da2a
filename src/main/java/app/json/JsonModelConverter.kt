package app.json

import app.analytics.ScreenViewParams
import app.tracking.ResourceProvider

/** The visualizer view model's event tracker: reports the visualizer's screen views. */
class JsonModelConverter(private val screenViews: ResourceProvider) {
    fun track(params: ScreenViewParams) = screenViews.logScreenView(params)
}
