/*
 * Names the parameters a screen view's analytics can carry; each constant keeps its snake_case
 * name, which callers read through value().
 */
package tracking

/** The names of a screen view's analytics parameters. */
enum class ScreenParamKey(private val value: String) {
    APP_MARKET("app_market"),
    APP_LOCALE("app_locale"),
    FORM_NAME("form_name"),
    COLOR_FAMILY("color_family"),
    FILTER_TYPE("filter_type"),
    COLOR_COLLECTION("color_collection"),
    COLOR_ID("color_id"),
    COLOR_NAME("color_name"),
    ROOM_NAME("room_name");

    fun value(): String = value
}
