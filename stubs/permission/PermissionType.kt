// Stand-in for the Airship SDK's permission kinds and prompt fallbacks (not served here).
package permission

enum class PermissionType {
    DISPLAY_NOTIFICATIONS,
}

enum class PermissionFallback {
    DEFAULT,
}
