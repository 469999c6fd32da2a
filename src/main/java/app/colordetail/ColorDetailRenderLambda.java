/*
 * Captures every argument of one renderColorDetails call on a ColorDetailFragment, so that
 * invoking this Function2 with a Composer repeats that same call. All fields are set once in the
 * constructor and passed through unchanged. Only the Composer differs between invocations.
 */
package app.colordetail;

import com.evdarex.diy.feature.colorDetail.presentation.ColorDetailFragment;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;
import core.Unit;
import app.colors.ColorDetailsPageModel;
import app.collections.ComposableLambda;

import kotlin.jvm.functions.Function2;

public final class ColorDetailRenderLambda implements Function2 {
    public final String title;
    public final ColorDetailsPageModel state;
    public final boolean visible;
    public final float scale;
    public final boolean selected;
    public final int index;
    public final ColorDetailFragment fragment;
    public final ComposableLambda content;
    /**
     * Change bits from the original call. invoke ORs in bit 0 before passing them through
     * updateChangedFlags, so a stored 4 goes in as 5.
     */
    private final int changed;

    public ColorDetailRenderLambda(ColorDetailFragment fragment, boolean visible, ColorDetailsPageModel state, String title, int index, float scale, boolean selected, ComposableLambda content, int changed) {
        this.fragment = fragment;
        this.visible = visible;
        this.state = state;
        this.title = title;
        this.index = index;
        this.scale = scale;
        this.selected = selected;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // The flags come from the constructor's changed value. The incoming flags object is only
        // unboxed, to fail fast on null.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        this.fragment.renderColorDetails(this.visible, this.state, this.title, this.index, this.scale, this.selected, this.content, composer, flags);
        // Always returns the shared Unit instance as the Function2 result.
        return Unit.instance;
    }
}
