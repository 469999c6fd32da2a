/*
 * Wraps a list of integer codes and writes it into a Parcel as field 1, between a header opened
 * before it and closed after it; CREATOR is a ParcelableCreator built with 14.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import d8.Assertions;
import app.core3.ParcelableCreator;
import vk.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class ConsentSet extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConsentSet> CREATOR = new ParcelableCreator(14);
    /**
     * The constructor stores the caller's list as given; `of` fills it with Integer codes.
     */
    public final List values;

    public ConsentSet(ArrayList list) {
        this.values = list;
    }

    // Only the first entry's code is stored.
    public static ConsentSet of(ConsentEntry... values) {
        // Capacity is one because only values[0] is read, so extra entries are ignored and an
        // empty call throws ArrayIndexOutOfBoundsException.
        ArrayList list = new ArrayList(1);
        list.add(Integer.valueOf(values[0].getCode()));
        return new ConsentSet(list);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned offset must be passed to finishObjectHeader once every field is written.
        int startUtsOffset = Assertions.beginObjectHeader(out, 20293);
        Assertions.writeIntegerList(out, 1, this.values);
        Assertions.finishObjectHeader(out, startUtsOffset);
    }
}
