/*
 * Captures the arguments of a colorDetailContent call on the fragment, so the Compose runtime can
 * replay that call as a Function2 of composer and int when the group recomposes. invoke ignores
 * the int it receives and instead passes the stored change flags, with bit 0 set, through
 * updateChangedFlags.
 */
package app.colordetail;

import com.evdarex.diy.feature.colorDetail.presentation.ColorDetailFragment;

import kotlin.jvm.functions.Function2;

import app.ui.lambda.ModalSheetState;

public final class ColorDetailRecomposer implements Function2 {

    public final float alpha;
    public final app.colors.ColorDetailsPageModel colors;
    public final coroutines.CoroutineScopeHolder scope;
    public final ModalSheetState theme;
    /**
     * These are the change flags from the original call. invoke ORs in 1 before each replay, so
     * that bit is present whether or not the stored value had it.
     */
    public final int changed;
    public final ColorDetailFragment fragment;

    public ColorDetailRecomposer(ColorDetailFragment colorDetailFragment, float f6, app.colors.ColorDetailsPageModel colorDetailsPageModel, coroutines.CoroutineScopeHolder coroutineScopeHolder, ModalSheetState slotCallback, int n) {
        this.fragment = colorDetailFragment;
        this.alpha = f6;
        this.colors = colorDetailsPageModel;
        this.scope = coroutineScopeHolder;
        this.theme = slotCallback;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        app.coroutines3.Composer composer = (app.coroutines3.Composer)object;
        ((Integer)object2).intValue();
        ColorDetailFragment colorDetailFragment = this.fragment;
        float f6 = this.alpha;
        app.colors.ColorDetailsPageModel colorDetailsPageModel = this.colors;
        coroutines.CoroutineScopeHolder coroutineScopeHolder = this.scope;
        ModalSheetState slotCallback = this.theme;
        // The fragment receives the same alpha, page model, scope and sheet state on every replay;
        // only the composer is new.
        colorDetailFragment.colorDetailContent(f6, colorDetailsPageModel, coroutineScopeHolder, slotCallback, composer, app.coroutines3.ComposerKt.updateChangedFlags(this.changed | 1));
        return core.Unit.INSTANCE;
    }
}
