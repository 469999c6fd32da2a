/*
 * Immutable record of one event. The constructor takes timestamp, duration, enabled and payload in
 * that order, which is not the field order.
 */
package app.measurement;

public final class EventRecord {
    public final boolean enabled;
    public final long duration;
    public final com.google.android.gms.internal.measurement.a3_2 payload;
    public final long timestamp;
    public EventRecord(long timestamp,long duration,boolean enabled,com.google.android.gms.internal.measurement.a3_2 payload){this.timestamp=timestamp;this.duration=duration;this.enabled=enabled;this.payload=payload;}
}
