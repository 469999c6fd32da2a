// Bridge for a renamed Coil internal: the bitmap configs its transformations take (a), which
// app/util3/AppHelpers.kt's applyTransformations checks; it is Coil's own list.
package i9;

import android.graphics.Bitmap;

public final class n_2 {
    private n_2() {
    }

    public static final Bitmap.Config[] a = coil3.util.Utils_androidKt.getVALID_TRANSFORMATION_CONFIGS();
}
