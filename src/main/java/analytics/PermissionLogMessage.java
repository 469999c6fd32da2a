/*
 * Builds a permission log line only when invoked, picked by kind. Kind 0 reports a failed status
 * lookup, kind 1 a status check, and any other value a permission request.
 */
package analytics;

import y40.Function0;

public final class PermissionLogMessage implements Function0 {
    public final int kind;
    public final z30.b permission;

    public PermissionLogMessage(z30.b permission, int i) {
        this.kind = i;
        this.permission = permission;
    }

    @Override // y40.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "Failed to get status for permission " + this.permission;
            case 1:
                return "Checking permission status for " + this.permission;
            default:
                return "Requesting permission for " + this.permission;
        }
    }
}
