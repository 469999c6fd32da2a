/*
 * Captures every argument of ColorDetailsKt.iconTextButton so the call can run later with a
 * Composer. invoke forwards the captured values unchanged and builds the flags from changed | 1.
 */
package app.colordetail;

import callbacks.Function0;
import core.Unit;
import kotlin.jvm.functions.Function2;
import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

public final class ComposableParamsLambda implements Function2 {
    public final int iconRes;
    public final int labelRes;
    public final long paddingDp;
    public final int minWidthDp;
    public final Function0 content;
    public final int changed;

    public ComposableParamsLambda(int iconRes, int labelRes, long paddingDp, int minWidthDp, Function0 content, int changed) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.paddingDp = paddingDp;
        this.minWidthDp = minWidthDp;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Only the Composer argument is used; the second invoke argument is ignored.
        int flags = ComposerKt.updateChangedFlags(changed | 1);
        ColorDetailsKt.iconTextButton(iconRes, labelRes, paddingDp, minWidthDp, content, composer, flags);
        return Unit.INSTANCE;
    }
}
