// Stand-in for Adyen Checkout's permission results (not served here).
package permission

enum class PermissionResult {
    PERMISSION_GRANTED,
    PERMISSION_DENIED,
    PERMISSION_REQUEST_NOT_HANDLED,
    GRANTED,
}
