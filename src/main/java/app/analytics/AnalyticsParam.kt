package app.analytics

/** The parameters of the app's analytics events, by the key they are sent under. */
enum class AnalyticsParam(val key: String) {
    COLOR_ID("color_id"),
    COLOR_NAME("color_name"),
    INTERACTION_TYPE("interaction_type"),
    FILTER_SELECTION("filter_selection"),
}
