/*
 * Function2 that calls one of two composables again with arguments captured at construction:
 * variant 0 calls DebugScreenKt.debugSection and variant 1 calls
 * ColorVisualizerScreensKt.UserTipCarousel. The two constructors fill the same six fields in
 * different orders, so a field's meaning depends on which constructor built the instance.
 */
package app.colorupdate;

import app.camera.state.Session;
import app.norvatra.ColorVisualizerScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SaveColorAction implements Function2 {
    public final int classId;
    public final Object arg0;
    public final Object arg1;
    public final boolean arg2;
    public final int arg3;
    public final long arg4;
    public final int arg5;

    /**
     * Puts the string, long, boolean and lambda in arg0, arg4, arg2 and arg1, and the two changed
     * ints in arg3 and arg5.
     */
    public SaveColorAction(String onToggle, long onSaveTip, boolean onDismiss, k2.c_2 onShareInfo, int $changed, int $changed1) {
        this.classId = 0;
        this.arg0 = onToggle;
        this.arg4 = onSaveTip;
        this.arg2 = onDismiss;
        this.arg1 = onShareInfo;
        this.arg3 = $changed;
        this.arg5 = $changed1;
    }

    /**
     * Puts the boolean, int, long, callback and session in arg2, arg3, arg4, arg0 and arg1, and
     * the changed int in arg5.
     */
    public SaveColorAction(boolean onSaveTip, int onSave, long onSwipe, Function0 $changed, Session $modifier, int $changed1) {
        this.classId = 1;
        this.arg2 = onSaveTip;
        this.arg3 = onSave;
        this.arg4 = onSwipe;
        this.arg0 = $changed;
        this.arg1 = $modifier;
        this.arg5 = $changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int data = this.classId;
        switch (data) {
            case 0: {
                String str = (String) this.arg0;
                k2.c_2 composableLambda = (k2.c_2) this.arg1;
                c2.q_2 $composer = (c2.q_2) p1;
                ((Integer) p2).intValue();
                // ORs 1 into the captured value before E, so 6 becomes 7 and 7 stays 7; arg5 is
                // passed unchanged as the last argument.
                int $changed = c2.x_2.E(this.arg3 | 1);
                DebugScreenKt.debugSection(str, this.arg4, this.arg2, composableLambda, $composer, $changed, this.arg5);
                break;
            }
            case 1: {
                Function0 function0 = (Function0) this.arg0;
                Session session = (Session) this.arg1;
                c2.q_2 $composer2 = (c2.q_2) p1;
                ((Integer) p2).intValue();
                // Here arg5 is the value that gets the low bit set, not arg3.
                int $changed2 = c2.x_2.E(this.arg5 | 1);
                ColorVisualizerScreensKt.UserTipCarousel(this.arg2, this.arg3, this.arg4, function0, session, $composer2, $changed2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
