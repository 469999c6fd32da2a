// Stand-in for the Airship SDK's JSON value (renamed, not served here): an automation record's
// payload, as app/colordetail/SuspendMapper.kt wraps a screen name in it.
package payload

class EventPayload private constructor(val value: Any?) {
    companion object {
        fun wrap(value: Any?): EventPayload = value as? EventPayload ?: EventPayload(value)
    }
}
