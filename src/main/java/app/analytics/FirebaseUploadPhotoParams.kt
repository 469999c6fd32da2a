/*
 * Describes the start of a photo upload, finding the tool from the fragment name it was given.
 */
package app.analytics

import tracking.AnalyticsEvent
import tracking.ItemConfig
import tracking.Tool

internal data class FirebaseUploadPhotoParams(
    private val toolName: String,
    private val toolType: String,
) : AnalyticsEvent {

    override fun getParams(): Map<String, String> {
        // When no Tool's hostFragment equals toolName, TOOL_NAME is sent as an empty string rather
        // than left out.
        val tool = Tool.all().firstOrNull { it.hostFragment() == toolName }
        return mapOf(
            ItemConfig.INTERACTION_TYPE.value() to "photo",
            ItemConfig.LINK_TEXT.value() to "upload_start",
            ItemConfig.TOOL_NAME.value() to (tool?.analyticsName() ?: ""),
            ItemConfig.TOOL_LOCATION.value() to "diy_app",
            ItemConfig.TOOL_TYPE.value() to toolType
        )
    }

}
