/*
 * Holds the default selection colours and the default handle style; both are built once, when the
 * class loads.
 */
package text.selection;

import app.coroutines3.ProviderHolder;

import graphics.ColorPalette;
import graphics.ColorValue;

public abstract class SelectionColorDefaults {
    public static final SelectionColors defaultColors;
    public static final ProviderHolder defaultHandleStyle;

    static {
        long fromLong = ColorValue.fromLong(4282550004L);
        defaultHandleStyle = new ProviderHolder(NullableProvider.unitProvider);
        // The background is the handle colour at 40% alpha, so the two always share one hue.
        defaultColors = new SelectionColors(fromLong, ColorPalette.withAlpha(fromLong, 0.4f));
    }
}
