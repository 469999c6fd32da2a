package analyticsevents

import app.analytics.AnalyticsLogger

/** The call-to-action a "cta_click" event names. */
enum class CtaName {
    EditInformation,
    ColorRecommendationTool,
    GetPersonalizedHelp,
}

/** The kind of element a call-to-action is. */
enum class ElementType {
    BUTTON,
}

/** The screens' analytics: events go to the app's analytics log ([tracker]). */
class DefaultAnalyticsLogger(val tracker: AnalyticsLogger)
