/*
 * Holds a timestamp, byte payload, app id, extras bundle, int code, expiry and token, and writes
 * them to a Parcel as fields 1 to 7 in that order.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import d8.Assertions;
import app.core3.ParcelableCreator;
import vk.AbstractSafeParcelable;

public final class SessionParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SessionParcel> CREATOR = new ParcelableCreator(13);
    public final long timestamp;
    /**
     * payload and token are not final, so they can be reassigned after construction, and
     * writeToParcel writes whatever they hold at that moment.
     */
    public byte[] payload;
    public final String appId;
    public final Bundle extras;
    public final int code;
    public final long expiry;
    public String token;

    public SessionParcel(long timestamp, byte[] payload, String appId, Bundle b1, int code, long expiry, String token) {
        this.timestamp = timestamp;
        this.payload = payload;
        this.appId = appId;
        this.extras = b1;
        this.code = code;
        this.expiry = expiry;
        this.token = token;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int startUtsOffset = Assertions.beginObjectHeader(out, 20293);
        // Each primitive field gets an explicit header with its field number and size (8 for the
        // longs, 4 for the int) before its raw value; strings, arrays and the bundle use their own
        // helpers.
        Assertions.writeHeader(out, 1, 8);
        out.writeLong(this.timestamp);
        Assertions.writeByteArray(out, 2, this.payload);
        Assertions.writeString(out, 3, this.appId);
        Assertions.writeBundle(out, 4, this.extras);
        Assertions.writeHeader(out, 5, 4);
        out.writeInt(this.code);
        Assertions.writeHeader(out, 6, 8);
        out.writeLong(this.expiry);
        Assertions.writeString(out, 7, this.token);
        Assertions.finishObjectHeader(out, startUtsOffset);
    }


}
