package model

/** The events the app sends to the React gadgets, by the name they are emitted under. */
enum class GadgetEventType {
    IMAGE_UPLOAD_EVENT,
    IMAGE_PREVIEW_EVENT,
    IMAGE_CHANGE_EVENT,
    IMAGE_DELETE_EVENT,
    SELECTED_COLOR_CHANGE_EVENT,
    RESIZE_EVENT,
    ACTIVE_COLOR_CHANGE_EVENT;

    fun eventName(): String = name
}
