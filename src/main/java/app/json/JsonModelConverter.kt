package app.json

import app.analytics.ScreenViewParams

/** The visualizer view model's event tracker: reports its screen view (VisualizerSetup). */
interface JsonModelConverter {
    fun track(params: ScreenViewParams)
}
