package app.tracking

import app.analytics.EventType
import app.analytics.Tool

/**
 * A colour applied in a colour tool: the parameters of the "color_tool" event, with the fields
 * app.analytics.FirebaseApplyColorParams sends (link text and tool location fixed, id and name
 * lowercased).
 */
data class ColorToolEvent(val type: EventType, val tool: Tool, val colorId: String, val colorName: String) {
    fun toParams(): Map<String, Any?> = mapOf(
        "interaction_type" to type.value,
        "link_text" to "apply_color",
        "tool_name" to tool.analyticsName,
        "tool_location" to "diy_app",
        "color_id" to colorId.lowercase(),
        "color_name" to colorName.lowercase(),
    )
}
