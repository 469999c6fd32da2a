/*
 * Builds screen-view parameters in which only the screen name is required. Every other field is
 * optional and is left out of the map when it is absent.
 */
package app.analytics

import tracking.AnalyticsEvent
import tracking.ScreenParamKey

internal data class FirebaseScreenViewParams(
    private val screenName: String,
    private val formName: String? = null,
    private val colorFamily: String? = null,
    private val filterType: String? = null,
    private val colorCollection: String? = null,
    private val colorId: String? = null,
    private val colorName: String? = null,
    private val roomName: String? = null
) : AnalyticsEvent {
    override fun getParams(): Map<String, String> {
        // Nulls become empty strings, which filterValues then drops, so an empty screenName is
        // dropped too. For example, screenName "home" with only roomName "Kitchen" set gives
        // exactly two entries.
        return mapOf(
            "screen_name" to screenName,
            ScreenParamKey.FORM_NAME.value() to (formName ?: ""),
            ScreenParamKey.COLOR_FAMILY.value() to (colorFamily ?: ""),
            ScreenParamKey.FILTER_TYPE.value() to (filterType ?: ""),
            ScreenParamKey.COLOR_COLLECTION.value() to (colorCollection ?: ""),
            ScreenParamKey.COLOR_ID.value() to (colorId?.lowercase() ?: ""),
            ScreenParamKey.COLOR_NAME.value() to (colorName?.lowercase() ?: ""),
            ScreenParamKey.ROOM_NAME.value() to (roomName ?: "")
        ).filterValues { it.isNotEmpty() }
    }
}
