// Bridge for a renamed Coil internal: i draws a drawable into a bitmap of the given config and size
// (Coil's own DrawableUtils.convertToBitmap), as app/util3/AppHelpers.kt's applyTransformations calls it.
package ke;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import coil3.size.Precision;
import coil3.size.Scale;
import coil3.size.Size;
import coil3.util.DrawableUtils;

public final class g_2 {
    private g_2() {
    }

    public static Bitmap i(Drawable drawable, Bitmap.Config config, Size size, Scale scale, boolean allowInexactSize) {
        return DrawableUtils.INSTANCE.convertToBitmap(drawable, config, size, scale, allowInexactSize);
    }
}
