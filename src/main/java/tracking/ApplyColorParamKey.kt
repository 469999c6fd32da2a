package tracking

/** The names of the "color_tool" event's parameters. */
enum class ApplyColorParamKey(private val value: String) {
    INTERACTION_TYPE("interaction_type"),
    LINK_TEXT("link_text"),
    TOOL_NAME("tool_name"),
    TOOL_LOCATION("tool_location"),
    COLOR_ID("color_id"),
    COLOR_NAME("color_name");

    fun value(): String = value
}
