/*
 * Builds the parameter map for an apply-colour analytics event. It combines two constant fields
 * with the interaction, the tool and the lower-cased colour values.
 */
package app.analytics

import tracking.AnalyticsEvent
import tracking.ApplyColorParamKey
import tracking.Result
import tracking.Tool

data class FirebaseApplyColorParams(
    private val interactionType: Result,
    private val toolName: Tool,
    private val colorId: String,
    private val colorName: String
) : AnalyticsEvent {
    /**
     * All six keys are always present, and the colour id and name are lower-cased, so casing
     * differences do not split reports.
     */
    override fun getParams(): Map<String, String> {
        return mapOf(
            ApplyColorParamKey.INTERACTION_TYPE.value() to interactionType.value(),
            ApplyColorParamKey.LINK_TEXT.value() to "apply_color",
            ApplyColorParamKey.TOOL_NAME.value() to toolName.analyticsName(),
            ApplyColorParamKey.TOOL_LOCATION.value() to "diy_app",
            ApplyColorParamKey.COLOR_ID.value() to colorId.lowercase(),
            ApplyColorParamKey.COLOR_NAME.value() to colorName.lowercase()
        )
    }
}
