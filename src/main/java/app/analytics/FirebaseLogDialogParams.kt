/*
 * Turns a dialog interaction into three analytics parameters, all lower-cased. The interaction and
 * notification types default to their NONE constants when not given.
 */
package app.analytics

import tracking.AnalyticsEvent
import tracking.DialogParamKey

internal data class FirebaseLogDialogParams(
    private val interactionType: InteractionType = InteractionType.NONE,
    private val linkText: CoroutineScopeProvider,
    private val notificationType: ChannelRegistry = ChannelRegistry.NONE
) : AnalyticsEvent {

    /**
     * All three keys always appear, even when the NONE defaults are used.
     */
    override fun getParams(): Map<String, String> {
        return mapOf(
            DialogParamKey.INTERACTION_TYPE.value() to interactionType.value().lowercase(),
            DialogParamKey.LINK_TEXT.value() to linkText.text().lowercase(),
            DialogParamKey.NOTIFICATION_TYPE.value() to notificationType.value().lowercase()
        )
    }
}
