package usecases

import app.analytics.ScreenViewParams

/** Logs a screen view for analytics: the collection group's screens report through it. */
interface LogScreenViewUsecase {
    fun log(params: ScreenViewParams)
}
