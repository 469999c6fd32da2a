/*
 * Builds the "Finished processing notification intent" log line around the stored result value.
 * The kind picks a branch, but both branches produce the same text.
 */
package app.coroutines2;

import com.urbanairship.push.NotificationProxyActivity;
import com.urbanairship.push.NotificationProxyReceiver;

public final class NotificationResultMessage implements y40.a_2 {
    public final int index;
    public final j40.a0_2 outcome;

    /**
     * The value argument comes first and the kind second, the reverse of the order in which the
     * fields are declared.
     */
    public NotificationResultMessage(j40.a0_2 unit, int kind) {
        this.index = kind;
        this.outcome = unit;
    }

    @Override
    public final Object invoke() {
        int kind = this.index;
        j40.a0_2 value = this.outcome;
        switch (kind) {
            case 0:
                int activityFlag = NotificationProxyActivity.u0;
                // append(Object) goes through String.valueOf, so a null value prints as null,
                // giving "...with result null."
                return new StringBuilder("Finished processing notification intent with result ").append(value).append(".").toString();
            default:
                int receiverFlag = NotificationProxyReceiver.b;
                return new StringBuilder("Finished processing notification intent with result ").append(value).append(".").toString();
        }
    }
}
