/*
 * Holds every argument of one VerifyEmailScreenKt.ResendLink call and replays it when invoked with
 * a Composer; the Integer passed in is only unboxed.
 */
package app.completeprofile;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import functions.Function0;

import layout.Padding;

import lang.Unit;

public final class ScreenContentWrapper implements kotlin.jvm.functions.Function2 {
    public final Padding modifier;
    public final boolean enabled;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function0 onTertiaryClick;
    public final int titleResId;
    public final int variant;
    public final kotlin.jvm.functions.Function2 overlayContent;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Fields are assigned one to one from the parameters; nothing is validated or defaulted here.
     */
    public ScreenContentWrapper(Padding padding, boolean z, Function0 function0, Function0 function02, Function0 function03, int i, int i2, kotlin.jvm.functions.Function2 function2, int i3, int i4) {
        this.modifier = padding;
        this.enabled = z;
        this.onPrimaryClick = function0;
        this.onSecondaryClick = function02;
        this.onTertiaryClick = function03;
        this.titleResId = i;
        this.variant = i2;
        this.overlayContent = function2;
        this.changedFlags = i3;
        this.defaultFlags = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored changedFlags are ORed with 1 before updateChangedFlags, so 0 becomes 1 and 6
        // becomes 7, while defaultFlags go through untouched. The three Function0 callbacks, title
        // id, variant and overlay keep their constructor order.
        VerifyEmailScreenKt.ResendLink(this.modifier, this.enabled, this.onPrimaryClick, this.onSecondaryClick, this.onTertiaryClick, this.titleResId, this.variant, this.overlayContent, composer, ComposerKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
