/*
 * Composable content lambda that renders color details from a ColorDetailsState snapshot held at
 * construction. On each invocation it either forwards the snapshot's visible, model, title, index
 * and selected values, plus its own scale, to the fragment's renderColorDetails, or tells the
 * Composer to skip the group.
 */
package app.colordetail;

import com.evdarex.diy.feature.colorDetail.presentation.ColorDetailFragment;

import app.coroutines3.Composer;
import core.Unit;
import functions.Function0;
import app.collections.ComposerHelpersKt;

import kotlin.jvm.functions.Function2;

public final class ColorDetailStateLambda implements Function2 {
    public final ColorDetailFragment fragment;
    public final ColorDetailsState state;
    public final float scale;
    public final Function0 content;

    public ColorDetailStateLambda(ColorDetailFragment colorDetailFragment, ColorDetailsState colorDetailsState, float scale, Function0 function0) {
        this.fragment = colorDetailFragment;
        this.state = colorDetailsState;
        this.scale = scale;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) flagsObj).intValue();
        // The first argument is the flags' low bit, and the second is whether bits 0–1 differ from
        // 2. Flags 2 give (0, false), and flags 3 give (1, true).
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ColorDetailsState colorDetailsState = this.state;
            // The inner content is a ScreenLambda bound to the same state snapshot and the content
            // callback, wrapped for the current Composer.
            this.fragment.renderColorDetails(colorDetailsState.visible, colorDetailsState.model, colorDetailsState.title, colorDetailsState.index, this.scale, colorDetailsState.selected, ComposerHelpersKt.composableLambda(1362123399, new ScreenLambda(1, colorDetailsState, this.content), composer), composer, 1597504);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.instance;
    }
}
