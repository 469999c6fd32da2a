// Stand-in for Airship's permission status and permission request result (Airship is not served here).
package app.permissions

enum class PermissionStatus { GRANTED, DENIED, NOT_DETERMINED }

class PermissionResult(@JvmField val status: PermissionStatus)
