/*
 * Base type for analytics events. The constructor sets a shared context, a timestamp, an id and
 * normal priority. Subclasses build the record and payload, and may override isEnabled.
 */
package analytics;

import android.content.Context;

public abstract class AnalyticsEvent {
    public final f40.j_2 context;
    public final p_2 priority;
    public final long timeStamp;
    public final String uuid;

    public AnalyticsEvent(long j, int i) {
        f40.j_2 context = f40.j_2.a;
        // Bit 1 of the mask means no timestamp was given.
        if ((i & 2) != 0) {
            // A nonzero j is still replaced whenever this mask bit is set.
            j = System.currentTimeMillis();
        }
        this.context = context;
        this.timeStamp = j;
        this.uuid = j10.d0_2.g("toString(...)");
        this.priority = p_2.NORMAL;
    }

    public abstract v30.b createRecord(Context context, n_2 interactionType);

    /**
     * The base accepts every event. Subclasses override this to return false.
     */
    public boolean isEnabled() {
        return true;
    }

    public abstract r_2 toPayload();
}
