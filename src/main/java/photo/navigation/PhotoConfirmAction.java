/*
 * Navigation directions for the photoConfirmToCustomRecommendations action that always pass null
 * for both image arguments. All instances are equal and hash to 0, so any two compare as the same
 * directions.
 */
package photo.navigation;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

import app.actions.NavDirections;

import com.evdarex.diy.R;

import java.io.Serializable;

public final class PhotoConfirmAction implements NavDirections {

    @Override // app.actions.NavDirections
    public int getActionId() {
        return R.id.photoConfirmToCustomRecommendations;
    }

    @Override // app.actions.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The type checks pick the Bundle setter that matches how Bitmap can be stored. Bitmap
        // implements Parcelable, so putParcelable runs; a type that was neither Parcelable nor
        // Serializable would leave the key out entirely.
        if (Parcelable.class.isAssignableFrom(Bitmap.class)) {
            bundle.putParcelable("image", (Parcelable) null);
        } else if (Serializable.class.isAssignableFrom(Bitmap.class)) {
            bundle.putSerializable("image", (Serializable) null);
        }
        if (Parcelable.class.isAssignableFrom(Bitmap.class)) {
            bundle.putParcelable("previousImage", (Parcelable) null);
        } else if (Serializable.class.isAssignableFrom(Bitmap.class)) {
            bundle.putSerializable("previousImage", (Serializable) null);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PhotoConfirmAction);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "PhotoConfirmToCustomRecommendations(image=null, previousImage=null)";
    }
}
