/*
 * Navigation direction to the all-collections destination that always passes allCollectionsType
 * ROOM; having no state, every instance equals every other and shares one fixed hash code.
 */
package findcolor;

import android.os.Bundle;

import app.actions.NavDirections;

import com.evdarex.diy.R;

public final class ToAllCollectionsDirection implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.toAllCollections;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is made on each call, so changes one receiver makes to it don't show up in
        // the next call's result.
        Bundle bundle = new Bundle();
        bundle.putString("allCollectionsType", "ROOM");
        return bundle;
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ToAllCollectionsDirection);
    }

    public final int hashCode() {
        return 2521307;
    }

    public final String toString() {
        return "ToAllCollections(allCollectionsType=ROOM)";
    }
}
