package app.analytics

import analytics.ClickAction
import analytics.NotificationType
import analyticsevents.CtaName
import analyticsevents.ElementType

/**
 * An event's parameters: a "cta_click"'s element tapped and the call-to-action it is, or a
 * "notification_click"'s notification type and what the click did.
 */
class LogDialogParams private constructor(private val params: Map<String, Any?>) {
    constructor(elementType: ElementType, ctaName: CtaName) :
        this(mapOf("element_type" to elementType.name.lowercase(), "cta_name" to ctaName.name))

    constructor(notificationType: NotificationType, clickAction: ClickAction) :
        this(mapOf("notification_type" to notificationType.label.lowercase(), "click_action" to clickAction.name.lowercase()))

    fun toParams(): Map<String, Any?> = params
}
