/*
 * Immutable pair of flags for the notifications screen: whether notification permission is granted
 * and whether marketing notifications are enabled. Equality and hashing cover both flags. copy
 * builds a changed instance for the compare-and-set loops that update the state flow.
 */
package app.notifications;

public final class NotificationState {
    public final boolean marketingEnabled;
    public final boolean notificationsGranted;

    /**
     * The first argument is the permission flag and the second is the marketing flag, which is the
     * reverse of the field declaration order.
     */
    public NotificationState(boolean z, boolean z2) {
        this.notificationsGranted = z;
        this.marketingEnabled = z2;
    }

    /**
     * Bit 1 of the mask keeps the source's permission flag and bit 2 keeps its marketing flag. For
     * example, mask 1 with z2 true keeps the current permission and sets marketing to true.
     */
    public static NotificationState copy(NotificationState notificationState, boolean z, boolean z2, int i) {
        if ((i & 1) != 0) {
            z = notificationState.notificationsGranted;
        }
        if ((i & 2) != 0) {
            z2 = notificationState.marketingEnabled;
        }
        notificationState.getClass();
        return new NotificationState(z, z2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationState)) {
            return false;
        }
        NotificationState state = (NotificationState) other;
        if (this.notificationsGranted != state.notificationsGranted) {
            return false;
        }
        return this.marketingEnabled == state.marketingEnabled;
    }

    public final int hashCode() {
        // Computes 31 times the permission hash plus the marketing hash, so swapping the two flags
        // gives a different hash.
        int i = Boolean.hashCode(this.notificationsGranted) * 31;
        return Boolean.hashCode(this.marketingEnabled) + i;
    }

    public final String toString() {
        return "State(notificationsPermissionsAreGranted=" + this.notificationsGranted + ", marketingNotificationsAreEnabled=" + this.marketingEnabled + ")";
    }
}
