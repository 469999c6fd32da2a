/*
 * Acts as one Parcelable.ClassLoaderCreator for many saved-state and value types, with the type
 * chosen by the kind given to the constructor. newArray and both createFromParcel overloads switch
 * on the same kind values, so one instance creates and sizes arrays of a single type. Kind 0 reads
 * a counted list of values into a ChannelRegistry, and kind 17 yields a shared empty
 * BaseSavedState. The other kinds call the target type's (Parcel, ClassLoader) constructor. The
 * one-argument createFromParcel passes a null loader where the two-argument one passes the
 * caller's loader.
 */
package app.graph;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.a3_2;
import androidx.appcompat.widget.p3_2;
import androidx.fragment.app.i0_2;

import app.pager.PagerSavedState;
import app.persistent.ValueVector;
import app.persistent.ValueVectorBuilder;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Kinds 0 to 18 each map to a type. Any other value, negative included, takes the default
     * branch and means TabSavedState. The three switches must keep the same mapping, or created
     * objects and their arrays would disagree.
     */
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    /**
     * Reads an int count, then that many values through readValue. For example, a count of 2 gives
     * a registry over a two-element ValueVector.
     */
    public static ChannelRegistry readValues(Parcel parcel, ClassLoader classLoader) {
        // A null loader, which the one-argument createFromParcel passes, is replaced by the loader
        // that loaded ParcelCreator.
        if (classLoader == null) {
            classLoader = ParcelCreator.class.getClassLoader();
        }
        int readInt = parcel.readInt();
        // A zero count returns the no-argument registry without building a vector. A negative
        // count skips the loop and yields a registry over an empty built vector.
        if (readInt == 0) {
            return new ChannelRegistry();
        }
        // Values are appended in parcel order to a builder started from ValueVector.EMPTY and
        // frozen once with build.
        ValueVectorBuilder builder = ValueVector.EMPTY.builder();
        for (int i = 0; i < readInt; i++) {
            builder.add(parcel.readValue(classLoader));
        }
        return new ChannelRegistry(builder.build());
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        // The array has length i with null elements, and its element type must match what
        // createFromParcel returns for the same kind.
        switch (this.kind) {
            case 0:
                return new ChannelRegistry[i];
            case 1:
                return new a3_2[i];
            case 2:
                return new p3_2[i];
            case 3:
                return new androidx.drawerlayout.widget.f_2[i];
            case 4:
                return new i0_2[i];
            case 5:
                return new app.widgets.WidgetSavedState[i];
            case 6:
                return new app.widgets.WidgetGroupSavedState[i];
            case 7:
                return new PagerSavedState[i];
            case 8:
                return new app.forms.FormSavedState[i];
            case 9:
                return new app.lists.ListSavedState[i];
            case 10:
                return new app.lists.ListItemSavedState[i];
            case 11:
                return new app.layouts.LayoutSavedState[i];
            case 12:
                return new app.menus.MenuSavedState[i];
            case 13:
                return new app.navigation.NavigationSavedState[i];
            case 14:
                return new app.overlays.OverlaySavedState[i];
            case 15:
                return new app.panels.PanelSavedState[i];
            case 16:
                return new app.converters.JsonModelConverter[i];
            case 17:
                return new app.views.BaseSavedState[i];
            case 18:
                return new app.sheets.SheetSavedState[i];
            default:
                return new app.tabs.TabSavedState[i];
        }
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        // Without a class loader, every constructor gets null. Kind 0 then falls back to this
        // class's own loader inside readValues.
        switch (this.kind) {
            case 0:
                return readValues(parcel, null);
            case 1:
                return new a3_2(parcel, null);
            case 2:
                return new p3_2(parcel, null);
            case 3:
                return new androidx.drawerlayout.widget.f_2(parcel, null);
            case 4:
                return new i0_2(parcel, null);
            case 5:
                return new app.widgets.WidgetSavedState(parcel, null);
            case 6:
                return new app.widgets.WidgetGroupSavedState(parcel, null);
            case 7:
                return new PagerSavedState(parcel, null);
            case 8:
                return new app.forms.FormSavedState(parcel, null);
            case 9:
                return new app.lists.ListSavedState(parcel, null);
            case 10:
                return new app.lists.ListItemSavedState(parcel, null);
            case 11:
                return new app.layouts.LayoutSavedState(parcel, null);
            case 12:
                return new app.menus.MenuSavedState(parcel, null);
            case 13:
                return new app.navigation.NavigationSavedState(parcel, null);
            case 14:
                return new app.overlays.OverlaySavedState(parcel, null);
            case 15:
                return new app.panels.PanelSavedState(parcel, null);
            case 16:
                return new app.converters.JsonModelConverter(parcel, null);
            case 17:
                // Kind 17 reads a single parcelable, which must be null. Any non-null value throws
                // IllegalStateException; otherwise the shared EMPTY instance is returned rather
                // than a new object.
                if (parcel.readParcelable(null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return app.views.BaseSavedState.EMPTY;
            case 18:
                return new app.sheets.SheetSavedState(parcel, null);
            default:
                return new app.tabs.TabSavedState(parcel, null);
        }
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // Uses the same mapping as the one-argument overload, passing the caller's loader to each
        // constructor and to readValues.
        switch (this.kind) {
            case 0:
                return readValues(parcel, classLoader);
            case 1:
                return new a3_2(parcel, classLoader);
            case 2:
                return new p3_2(parcel, classLoader);
            case 3:
                return new androidx.drawerlayout.widget.f_2(parcel, classLoader);
            case 4:
                return new i0_2(parcel, classLoader);
            case 5:
                return new app.widgets.WidgetSavedState(parcel, classLoader);
            case 6:
                return new app.widgets.WidgetGroupSavedState(parcel, classLoader);
            case 7:
                return new PagerSavedState(parcel, classLoader);
            case 8:
                return new app.forms.FormSavedState(parcel, classLoader);
            case 9:
                return new app.lists.ListSavedState(parcel, classLoader);
            case 10:
                return new app.lists.ListItemSavedState(parcel, classLoader);
            case 11:
                return new app.layouts.LayoutSavedState(parcel, classLoader);
            case 12:
                return new app.menus.MenuSavedState(parcel, classLoader);
            case 13:
                return new app.navigation.NavigationSavedState(parcel, classLoader);
            case 14:
                return new app.overlays.OverlaySavedState(parcel, classLoader);
            case 15:
                return new app.panels.PanelSavedState(parcel, classLoader);
            case 16:
                return new app.converters.JsonModelConverter(parcel, classLoader);
            case 17:
                Parcelable readParcelable = parcel.readParcelable(classLoader);
                if (readParcelable != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return app.views.BaseSavedState.EMPTY;
            case 18:
                return new app.sheets.SheetSavedState(parcel, classLoader);
            default:
                return new app.tabs.TabSavedState(parcel, classLoader);
        }
    }
}
