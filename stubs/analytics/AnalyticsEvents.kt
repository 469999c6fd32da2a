// Stand-in for the Airship SDK's analytics events (renamed, not served here): what
// app/colordetail/SuspendMapper.kt case 26 turns into automation records (a screen view, or an
// event of a kind with its payload and, for custom events, its amount).
package analytics

import payload.EventPayload

sealed class AnalyticsEvent

class AnalyticsScreenEvent(val screenName: String) : AnalyticsEvent()

class AnalyticsEventWithPayload(val kind: AnalyticsKind, val payload: EventPayload, val amount: Double? = null) :
    AnalyticsEvent()

enum class AnalyticsKind {
    REGION_ENTER, REGION_EXIT, CUSTOM_EVENT, FEATURE_FLAG_INTERACTION, IN_APP_DISPLAY, IN_APP_RESOLUTION,
    IN_APP_BUTTON_TAP, IN_APP_PERMISSION_RESULT, IN_APP_FORM_DISPLAY, IN_APP_FORM_RESULT, IN_APP_GESTURE,
    IN_APP_PAGER_COMPLETED, IN_APP_PAGER_SUMMARY, IN_APP_PAGE_SWIPE, IN_APP_PAGE_VIEW, IN_APP_PAGE_ACTION,
}
