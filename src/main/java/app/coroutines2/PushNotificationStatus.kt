/*
 * Holds four boolean flags about push notification readiness as an immutable value, with equals,
 * hashCode and toString written by hand over all four flags.
 */
package app.coroutines2

import java.util.Objects

class PushNotificationStatus(
    val isUserNotificationsEnabled: Boolean,
    val isPushPermissionGranted: Boolean,
    val isPushPrivacyFeatureEnabled: Boolean,
    val isPushTokenRegistered: Boolean,
) {

    /**
     * The javaClass check makes any subclass instance unequal. Flags are compared in declaration
     * order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as PushNotificationStatus
        if (isUserNotificationsEnabled != other.isUserNotificationsEnabled) {
            return false
        }
        if (isPushPermissionGranted != other.isPushPermissionGranted) {
            return false
        }
        if (isPushPrivacyFeatureEnabled != other.isPushPrivacyFeatureEnabled) {
            return false
        }
        return isPushTokenRegistered == other.isPushTokenRegistered
    }

    /**
     * Hashes the same four flags that equals compares, so equal instances always produce equal
     * hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            isUserNotificationsEnabled,
            isPushPermissionGranted,
            isPushPrivacyFeatureEnabled,
            isPushTokenRegistered,
        )
    }

    override fun toString(): String {
        return "PushNotificationStatus(isUserNotificationsEnabled=" + isUserNotificationsEnabled +
            ", isPushPermissionGranted=" + isPushPermissionGranted +
            ", isPushPrivacyFeatureEnabled=" + isPushPrivacyFeatureEnabled +
            ", isPushTokenRegistered=" + isPushTokenRegistered + ")"
    }
}
