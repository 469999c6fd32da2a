// Stand-in for the Airship SDK's layout event reporter (renamed): where a layout's reports go.
package events

fun interface EventSink {
    fun post(event: Any)
}
