/*
 * Directions for the toCamera action whose only argument, flowOrigination, is always a null
 * string. Every instance equals every other and hashes to 0, and toString shows the null value.
 */
package photo.navigation;

import android.os.Bundle;

import app.actions.NavDirections;

import com.evdarex.diy.R;

public final class ToCameraAction implements NavDirections {

    @Override // app.actions.NavDirections
    public int getActionId() {
        return R.id.toCamera;
    }

    @Override // app.actions.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("flowOrigination", null);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ToCameraAction);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "ToCamera(flowOrigination=null)";
    }
}
