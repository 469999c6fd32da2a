package tracking

/** An action taken in the colour tool, with the place the tool was opened from. */
class ColorToolEvent(private val origin: String?, private val action: String) {
    fun toProperties(): Map<String, Any?> = mapOf("origin" to origin, "action" to action)
}
