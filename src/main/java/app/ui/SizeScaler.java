/*
 * Computes one side of a box from the other, keeping the ratio of a Size read from the AppHelper's
 * nextGroupId field. Mode 0 turns a height into a width, and any other mode turns a width into a
 * height. A null input or a null Size gives null.
 */
package app.ui;

import android.util.Size;

import app.util2.AppHelper;
import functions.Invokable;

public final class SizeScaler implements Invokable {

    public final int mode;
    public final Integer value;
    public final AppHelper source;

    public SizeScaler(Integer value, AppHelper source, int mode) {
        this.mode = mode;
        this.value = value;
        this.source = source;
    }

    @Override
    public Object invoke() {
        Object result;
        Integer current;
        switch (mode) {
            case 0:
                // Width that keeps the aspect ratio for the given height
                current = value;
                if (current != null) {
                    Size size = (Size) this.source.nextGroupId;
                    if (size != null) {
                        Integer height = current;
                        // Example: a 1920 by 1080 Size and a height of 540 give 1920 * 540 / 1080
                        // = 960. The product is formed in int before the float division, so it
                        // must fit in int, and the cast drops any fraction.
                        result = (int) ((float) (size.getWidth() * height) / (float) size.getHeight());
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
                return result;
            default:
                // Height that keeps the aspect ratio for the given width
                current = this.value;
                if (current != null) {
                    Size size = (Size) this.source.nextGroupId;
                    if (size != null) {
                        Integer width = current;
                        // Example: a width of 1000 with a 1920 by 1080 Size gives 562.5, cut to
                        // 562.
                        result = (int) ((float) (size.getHeight() * width) / (float) size.getWidth());
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
                return result;
        }
    }
}
