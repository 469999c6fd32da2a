package app.analytics

/** How a colour was applied in a colour tool (the "color_tool" event's interaction type). */
enum class EventType(private val value: String) {
    PHOTO("photo");

    fun value(): String = value
}

/** The colour tool an event comes from, under its analytics name. */
enum class Tool(private val analyticsName: String) {
    CDP("color_detail_page"),
    VISUALIZER("visualizer");

    fun analyticsName(): String = analyticsName
}
