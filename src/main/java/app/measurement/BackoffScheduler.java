/*
 * Computes when a retried job may next run, as a delay that doubles per attempt between two config
 * values. The constructor sets attemptCount to 1 and derives nextRunTime at once, so a caller that
 * raises attemptCount must call computeNextRunTime again.
 */
package app.measurement;

import app.core3.Checks;

public final class BackoffScheduler {
    public final MeasurementComponent owner;
    public int attemptCount;
    public long nextRunTime;
    public BackoffScheduler(MeasurementComponent owner){this.owner=owner;this.attemptCount=1;this.nextRunTime=computeNextRunTime();}
    public final long computeNextRunTime(){
        MeasurementComponent component=this.owner;
        Checks.checkNotNull(component);
        Flag f=ConfigKeys.backoffBaseDelay;
        long baseDelay=(Long)f.resolve(null);
        Long maxDelay=(Long) ConfigKeys.backoffMaxDelay.resolve(null);
        // doubles the delay once per extra attempt, capped at the maximum
        long mult=baseDelay;
        // With base 1000 and max 5000, attempt 4 gives 2000, 4000, then 8000 and stops; the min
        // below returns 5000. Attempt 1 returns the base.
        for(int i=1;i<this.attemptCount;i++){mult+=mult;if(mult>=maxDelay)break;}
        component.getClock().getClass();
        // The result is wall-clock milliseconds from System, not a time read from the component's
        // clock.
        return System.currentTimeMillis()+Math.min(mult,maxDelay.longValue());
    }
}
