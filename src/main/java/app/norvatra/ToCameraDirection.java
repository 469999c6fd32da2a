/*
 * Navigation target for the camera screen, handed to the navigator's callback by
 * ColorToolsViewModel.toCamera: b returns the R.id.toCamera destination, and a returns a Bundle
 * whose "flowOrigination" is "ColorRecommendationTips".
 */
package app.norvatra;

import android.os.Bundle;

import com.evdarex.diy.R;

public final class ToCameraDirection implements u6.a0_2 {

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putString("flowOrigination", "ColorRecommendationTips");
        return bundle;
    }

    @Override
    public final int b() {
        return R.id.toCamera;
    }

    /**
     * With no fields, all instances compare equal, which matches the constant hashCode.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof ToCameraDirection;
    }

    public int hashCode() {
        return -283290828;
    }

    public String toString() {
        return "ToCamera(flowOrigination=ColorRecommendationTips)";
    }
}
