// Stand-in for the Adyen checkout's analytics (not served here; renamed): info events of a
// component, kept in the order they were tracked. Nothing is sent.
package analytics

enum class InfoEventType { DISPLAYED }

/** An info event: the component, its type and target, the issuer (card brand) and its properties. */
class InfoEvent(
    val component: String,
    val type: InfoEventType,
    val target: String?,
    val issuer: String?,
    val properties: Map<String, String>?,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
)

class AnalyticsManager {
    val events = ArrayList<InfoEvent>()

    fun trackEvent(event: InfoEvent) {
        events.add(event)
    }
}
