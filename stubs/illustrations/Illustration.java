package illustrations;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/**
 * Bridge for a renamed name (com/bumptech/glide/f_2.kt): show is Compose foundation's Image(painter,
 * contentDescription, modifier, alignment, contentScale, alpha, colorFilter) in its compiled form,
 * the mask naming the arguments left at their defaults.
 */
public final class Illustration {
    private Illustration() {
    }

    public static void show(Painter painter, String description, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, description, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }
}
