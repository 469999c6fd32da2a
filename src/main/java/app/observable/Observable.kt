package app.observable

/** The analytics service as the analytics data module binds it: the type the screen-view tracker reads. */
typealias Observable = tracking.ApiResultHandler
