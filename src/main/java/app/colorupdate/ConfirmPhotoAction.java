/*
 * One Function2 that carries two Compose content bodies, chosen by the classId its constructor
 * fixes. Variant 0 reads six state holders and emits the debug screen's test, cache, refresh and
 * color database sections. Variant 1 forwards a captured bitmap and four callbacks to
 * PhotoConfirmFragment.showConfirmContent. The six argument fields are typed Object and cast back
 * inside invoke, so each constructor must store values whose types match the casts in its own
 * branch.
 */
package app.colorupdate;

import android.graphics.Bitmap;
import app.coroutines3.u2_2;
import com.evdarex.diy.feature.recommendations.presentation.recommendations.photo.PhotoConfirmFragment;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfirmPhotoAction implements Function2 {
    /**
     * Set to 0 for the debug sections; any other value takes the photo confirm branch.
     */
    public final int classId;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;

    /**
     * Each holder must be castable to u2_2 and must yield a List from getValue, because invoke
     * casts it that way.
     */
    public ConfirmPhotoAction(c2.b1_2 mutableState, c2.b1_2 mutableState2, c2.b1_2 mutableState3, c2.b1_2 mutableState4, c2.b1_2 mutableState5, c2.b1_2 mutableState6) {
        this.classId = 0;
        this.arg0 = mutableState;
        this.arg1 = mutableState2;
        this.arg2 = mutableState3;
        this.arg3 = mutableState4;
        this.arg4 = mutableState5;
        this.arg5 = mutableState6;
    }

    /**
     * arg0 to arg5 hold the fragment, the bitmap, and the confirm, retake, cancel and error
     * callbacks, in that order.
     */
    public ConfirmPhotoAction(PhotoConfirmFragment this$0, Bitmap $capturedBitmap, Function0 $onConfirm, Function0 $onRetake, Function0 $onCancel, Function1 $onError, int i) {
        this.classId = 1;
        this.arg0 = this$0;
        this.arg1 = $capturedBitmap;
        this.arg2 = $onConfirm;
        this.arg3 = $onRetake;
        this.arg4 = $onCancel;
        this.arg5 = $onError;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                u2_2 layoutModifier = (u2_2) this.arg0;
                u2_2 layoutModifier2 = (u2_2) this.arg1;
                u2_2 layoutModifier3 = (u2_2) this.arg2;
                u2_2 layoutModifier4 = (u2_2) this.arg3;
                u2_2 layoutModifier5 = (u2_2) this.arg4;
                u2_2 layoutModifier6 = (u2_2) this.arg5;
                c2.q_2 $composer = (c2.q_2) p1;
                int $changed = ((Integer) p2).intValue();
                // N receives the low bit of $changed and whether its two low bits differ from 2,
                // and the sections are emitted only when N returns true; otherwise Q is called.
                // For example, $changed = 2 gives N(0, false), while 3 gives N(1, true).
                if ($composer.N($changed & 1, ($changed & 3) != 2)) {
                    DebugScreenKt.testUpdateSection(null, $composer, 0);
                    DebugScreenKt.cacheUpdateSection(null, $composer, 0);
                    DebugScreenKt.refreshDatabaseSection(null, $composer, 0);
                    // The holders are read on each call, so every invocation uses their current
                    // lists, in constructor order.
                    DebugScreenKt.colorDatabaseSection((List) layoutModifier.getValue(), (List) layoutModifier2.getValue(), (List) layoutModifier3.getValue(), (List) layoutModifier4.getValue(), (List) layoutModifier5.getValue(), (List) layoutModifier6.getValue(), $composer, 0);
                } else {
                    $composer.Q();
                }
                return Unit.INSTANCE;
            default:
                PhotoConfirmFragment this$0 = (PhotoConfirmFragment) this.arg0;
                Bitmap bitmap = (Bitmap) this.arg1;
                Function0 onConfirm = (Function0) this.arg2;
                Function0 onRetake = (Function0) this.arg3;
                Function0 onCancel = (Function0) this.arg4;
                Function1 onError = (Function1) this.arg5;
                c2.q_2 $composer2 = (c2.q_2) p1;
                ((Integer) p2).intValue();
                // Always passes E(1), whatever int arrives.
                this$0.showConfirmContent(bitmap, onConfirm, onRetake, onCancel, onError, $composer2, c2.x_2.E(1));
                return Unit.INSTANCE;
        }
    }
}
