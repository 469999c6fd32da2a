package analytics

/**
 * The kind of notification a "notification_click" event names, matched by its label; the code
 * names only Unknown, the one any other label maps to.
 */
enum class NotificationType(val label: String) {
    Unknown("Unknown"),
}

/** What a notification's click did. */
enum class ClickAction {
    LEAVINGAPP,
}
