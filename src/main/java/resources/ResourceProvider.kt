package resources

import app.analytics.ScreenViewParams

/** Where a screen reports that it has been viewed, for analytics. */
interface ResourceProvider {
    fun track(params: ScreenViewParams)

    /** The saved colours' screen's name for track. */
    fun send(params: ScreenViewParams) = track(params)

    /** The search screen's name for track. */
    fun recordScreen(params: ScreenViewParams) = track(params)
}
