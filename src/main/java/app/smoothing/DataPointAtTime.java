/*
 * A mutable pair of a float sample and its timestamp, compared by value on both fields.
 */
package app.smoothing;

import unnamed.Util;

public final class DataPointAtTime {
    public float dataPoint;
    public long time;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime dataPointAtTime = (DataPointAtTime) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        return this.time == dataPointAtTime.time
                && Float.compare(this.dataPoint, dataPointAtTime.dataPoint) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.dataPoint)
                + (Long.hashCode(this.time) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DataPointAtTime(time=");
        sb.append(this.time);
        sb.append(", dataPoint=");
        return Util.appendFloatChar(sb, this.dataPoint, ')');
    }
}
