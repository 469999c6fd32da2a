/*
 * Records a name and a start time from SystemClock.elapsedRealtime, which counts from boot and
 * ignores changes to the wall clock.
 */
package app.measurement;

import android.os.SystemClock;

public final class StartedTimer {
    public final String name;
    public final long startTime;
    public StartedTimer(MeasurementComponent owner,String name){this.name=name;owner.getClock().getClass();this.startTime=SystemClock.elapsedRealtime();}
}
