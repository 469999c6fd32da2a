package app.analytics

/** One screen view for analytics: the screen's name and what it shows. */
data class ScreenViewParams(
    val screenName: String,
    val category: String? = null,
    val subcategory: String? = null,
    val filterType: String? = null,
    val colorId: String? = null,
    val colorName: String? = null,
    val roomName: String? = null,
) {
    /** The form Java callers use: every value, then a mask of those left at their defaults. */
    constructor(
        screenName: String,
        category: String?,
        subcategory: String?,
        filterType: String?,
        colorId: String?,
        colorName: String?,
        roomName: String?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(screenName, category, subcategory, filterType, colorId, colorName, roomName)
}
