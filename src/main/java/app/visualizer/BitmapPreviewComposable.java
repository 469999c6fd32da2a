/*
 * Captures a string, a list, a Bitmap, an int width, two booleans and two flag ints, and when
 * invoked with a Composer hands all of them to com.bumptech.glide.d_2.a.
 */
package app.visualizer;

import android.graphics.Bitmap;

import app.core.Unit;
import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Function2 implementation for bitmap composition preview
 */
public final class BitmapPreviewComposable implements Function2 {
    public final String text;
    public final List items;
    public final Bitmap bitmap;
    public final int width;
    public final boolean showBorder;
    public final boolean showShadow;
    public final int changed;
    public final int changedFlags;

    public BitmapPreviewComposable(String text, List items, Bitmap bitmap,
                            int width, boolean showBorder, boolean showShadow,
                            int changed, int changedFlags) {
        this.text = text;
        this.items = items;
        this.bitmap = bitmap;
        this.width = width;
        this.showBorder = showBorder;
        this.showShadow = showShadow;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object function2Result) {
        Composer comp = (Composer) composer;
        // Only changed gets its lowest bit set before updateChangedFlags, so 4 becomes 5, for
        // example. changedFlags passes through unchanged as the last argument, and the second
        // invoke argument is not read.
        int updatedChanged = ComposerKt.updateChangedFlags(changed | 1);
        com.bumptech.glide.d_2.a(
            text, items, bitmap, width, showBorder, showShadow,
            comp, updatedChanged, changedFlags);
        return Unit.INSTANCE;
    }
}
