package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Hands the screen views of the screens that report through resources.ResourceProvider,
 * analytics.ResourceProvider or usecases.LogScreenViewUsecase on to the analytics domain module's
 * app.tracking.ResourceProvider, as those that report through it; the account manager's
 * definitions (app.account3.AuthViewModelFactories) hand it to each of those names.
 */
class ScreenViewReporter(private val screenViews: app.tracking.ResourceProvider) :
    resources.ResourceProvider, analytics.ResourceProvider, usecases.LogScreenViewUsecase, app.json.JsonModelConverter,
    app.tracking.ResourceProvider {

    override fun log(params: ScreenViewParams) = screenViews.logScreenView(params)

    override fun track(params: ScreenViewParams) = screenViews.logScreenView(params)

    override fun logScreenView(params: ScreenViewParams) = screenViews.logScreenView(params)

    override fun track(event: tracking.AnalyticsEvent) =
        screenViews.logScreenView(ScreenViewParams(event.getParams().getValue(FirebaseAnalytics.Param.SCREEN_NAME)))
}
