/*
 * Produces one value from a captured list, chosen by case number. Cases 0 and default return the
 * list's size, case 2 returns an iterator, and cases 1 and 3 return log messages that concatenate
 * the list. An empty list gives 0 for the size cases.
 */
package consult;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ScheduleLogCallable implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ List $notifications;

    public /* synthetic */ ScheduleLogCallable(int i, List list) {
        this.$r8$classId = i;
        this.$notifications = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // The size is boxed as an Integer, so every case returns an Object that the caller
                // must cast.
                return Integer.valueOf(this.$notifications.size());
            case 1:
                return "Remote data refresh result: " + this.$notifications;
            case 2:
                return this.$notifications.iterator();
            case 3:
                return "Cancelling schedules " + this.$notifications + ")";
            default:
                return Integer.valueOf(this.$notifications.size());
        }
    }
}
