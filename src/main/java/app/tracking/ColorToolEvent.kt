package app.tracking

import app.analytics.EventType
import app.analytics.FirebaseApplyColorParams
import app.analytics.Tool

/** A colour applied in a colour tool: the "color_tool" event, sent with app.analytics.FirebaseApplyColorParams' parameters. */
data class ColorToolEvent(val type: EventType, val tool: Tool, val colorId: String, val colorName: String) {
    fun toParams(): Map<String, Any?> = FirebaseApplyColorParams(type, tool, colorId, colorName).getParams()
}
