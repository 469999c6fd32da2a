/*
 * Holds flush timing settings and turns the numeric entries of a stored value array, read as
 * seconds, into millisecond intervals, using a fixed default list when no entry is numeric.
 */
package app.settings;

import app.value.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import values.MutableValueArray;
import values.ValueArray;

/**
 * A schedule of flush intervals.
 */
public final class FlushSchedule {

    public final double baseIntervalSeconds;
    public final double jitterRatio;
    public final EventProcessor cache;
    public final ValueArray store;

    public FlushSchedule(double baseIntervalSeconds,
                  double jitterRatio,
                  EventProcessor cache,
                  ValueArray store) {

        this.baseIntervalSeconds = baseIntervalSeconds;
        this.jitterRatio = jitterRatio;
        this.cache = cache;
        this.store = store;
    }


    /**
     * Defaults to a 10 second base interval with no jitter, an EventProcessor that starts no
     * threads, and an empty mutable array.
     */
    public FlushSchedule() {
        this.baseIntervalSeconds = 10;
        this.jitterRatio = 0;
        this.cache = new EventProcessor();
        this.store = MutableValueArray.create();
    }

    /**
     * Get the stored intervals converted to milliseconds, or default intervals when none
     * of the stored values is a number.
     *
     * @return a list of intervals in milliseconds
     */
    public final long []getFlushIntervals() {
        final List<Double> identifiers = new ArrayList<>();
        // Each entry is read while holding the store's monitor. Entries that cannot be read as a
        // number give null and are skipped, and the numeric ones keep their order.
        for (int i = 0 ; i< ((MutableValueArray) store).size(); i++) {
            synchronized (store) {
                final Double value = ValueUtils.toDoubleOrDefault(((MutableValueArray) store).get(i), null);
                if(value != null)
                    identifiers.add(value);

            }
        }
        // Example: with no numeric entries, the intervals are 7, 30, 300 and 1800 seconds, which
        // become 7000, 30000, 300000 and 1800000 ms.
        double [] flushDefaults = identifiers.isEmpty() ? new double[]{7, 30, 300, 1800} : new double[identifiers.size()];
        int index = 0;
        if(!identifiers.isEmpty()) {
            for (double value : identifiers) {
                flushDefaults[index++] = value;
            }
        }

        long[] result = new long[flushDefaults.length];
        for(int i=0; i < result.length; i++) {
            // Rounds to the nearest millisecond: 1.5 becomes 1500, and 0.0004 becomes 0.
            result[i] = Math.round(flushDefaults[i] * 1000.0);
        }

        return result;

    }
}
