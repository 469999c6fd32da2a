package app.analytics

import analyticsevents.CtaName
import analyticsevents.ElementType

/** A "cta_click" event's parameters: the element tapped and the call-to-action it is. */
data class LogDialogParams(val elementType: ElementType, val ctaName: CtaName) {
    fun toParams(): Map<String, Any?> = mapOf("element_type" to elementType.name.lowercase(), "cta_name" to ctaName.name)
}
