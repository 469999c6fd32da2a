/*
 * Parcelable user attribute holding a name, an origin, a timestamp, a type number and a value kept
 * in nullable long, double and string slots. The full constructor stores the fields as given,
 * folding a float into the double slot when type is 1. The value constructor fixes type at 2 and
 * fills at most one slot, chosen by the value's runtime type. getValue returns the first slot that
 * is not null.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserAttributeParcel extends vk.a_2 {
    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new uk.v_2(16);
    public final String name;
    public final String origin;
    public final int type;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;

    public UserAttributeParcel(int version, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.type = version;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // For type 1 the float argument overrides any double that was passed: 1.5f becomes 1.5,
        // and a null float clears the double slot.
        if(version == 1) {
            doubleValue = floatValue == null ? null : floatValue.doubleValue();
        }
        this.doubleValue = doubleValue;
        this.stringValue = stringValue;
        this.origin = origin;
    }

    /**
     * The full constructor can fill several slots; in that case long wins over double, and double
     * wins over string.
     */
    public final Object getValue() {
        if(this.longValue != null) {
            return this.longValue;
        }
        if(this.doubleValue != null) {
            return this.doubleValue;
        }
        if(this.stringValue != null) {
            return this.stringValue;
        }
        return null;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        uk.v_2.c(this, parcel);
    }

    public UserAttributeParcel(long timestamp, Object value, String name, String origin) {
        uk.c0.d(name);
        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        // A null value leaves all three slots null, so getValue returns null.
        if(value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        // Only Long, String and Double are accepted; an Integer or a Float falls through to the
        // exception below.
        if(value instanceof Long) {
            this.longValue = (Long)value;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if(value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String)value;
            return;
        }
        if(!(value instanceof Double)) {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
        this.longValue = null;
        this.doubleValue = (Double)value;
        this.stringValue = null;
    }

    public UserAttributeParcel(UserAttributeBuilder builder) {
        this(builder.timestamp, builder.value, builder.name, builder.origin);
    }
}
