/*
 * Keeps a long colour value, an elevation, a shape style and a modifier for one
 * SearchComposables.HighlightedSurface call, so that call can run again against any Composer.
 */
package app.forms;

import app.collections.ContentBlock;
import app.coroutines3.Composer;
import app.coroutines3.ElementStyle;
import app.coroutines3.RuntimeHelpers;
import app.runtime.Unit;

import kotlin.jvm.functions.Function2;

public final class SurfaceContent implements Function2<Composer, Integer, Unit> {
    public final long color;
    public final float elevation;
    public final ElementStyle shape;
    public final ContentBlock modifier;
    public final int changedFlags;

    public SurfaceContent(long color, float elevation, ElementStyle shape, ContentBlock modifier, int changedFlags) {
        this.color = color;
        this.elevation = elevation;
        this.shape = shape;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // The Integer argument is ignored, and there are no default flags here. changedFlags has
        // bit 0 set before updateChangedFlags, so 2 becomes 3.
        SearchComposables.HighlightedSurface(this.color, this.elevation, this.shape, this.modifier, composer, RuntimeHelpers.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
