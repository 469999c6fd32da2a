/*
 * Wraps a no-argument action whose effect is fixed by the constructor used. The mode 0 constructor
 * makes invoke() run two callbacks, clear a color sheet's color state and possibly pass false to
 * an insets controller. The other two constructors make it launch a coroutine in a given scope
 * with a q0_2 block built from the stored arguments. The five Object fields are shared slots whose
 * contents differ per constructor, so invoke() must cast each one back to the type its constructor
 * stored there.
 */
package adapters;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.q0_2;

import app.state.BaseFragment;

import app.coroutines3.MutableState;

import com.evdarex.diy.feature.recommendations.presentation.recommendations.photo.PhotoConfirmFragment;

import lang.Unit;

import coroutines.Coroutines;
import coroutines.CoroutineScopeHolder;

import kotlin.jvm.functions.Function1;

import app.ui.lambda.ModalSheetState;

import functions.Function0;

/**
 * Function0 whose behaviour depends on 'mode': mode 0 runs two callbacks and clears the
 * sheet's colour state, modes 1 and 2 launch a coroutine in the given scope.
 */
public final class ActionRunner implements Function0 {
    /**
     * Selects the branch in invoke(): 0, 1 or 2, fixed by the constructor; any value other than 0
     * or 1 takes the mode 2 path.
     */
    public final int mode;

    /**
     * Untyped slots reused by every constructor: 'want', for example, holds onSuccess in mode 1
     * but the coroutine scope in mode 2, so the casts in invoke() must follow each constructor's
     * assignments.
     */
    public final Object want;
    public final Function0 parent;
    public final Object state;
    public final Object uploadItem;
    public final Object params;

    /**
     * Mode 1: the scope goes to 'state' and is the scope launched in; the other four reach q0_2 in
     * the order timeoutAction, sheetState, onRetry, onSuccess.
     */
    public ActionRunner(CoroutineScopeHolder scope, Function1 timeoutAction, ModalSheetState sheetState, Function0 onRetry, Function0 onSuccess) {
        this.mode = 1;
        this.state = scope;
        this.uploadItem = timeoutAction;
        this.params = sheetState;
        this.parent = onRetry;
        this.want = onSuccess;
    }

    public ActionRunner(Function0 onUndo, Function0 onRetry, BasicColorSheet state, WindowInsetsControllerCompat insetsCtrl, MutableState timeoutUpdate) {
        this.mode = 0;
        this.parent = onUndo;
        this.want = onRetry;
        this.state = (BaseFragment) state;
        this.uploadItem = insetsCtrl;
        this.params = timeoutUpdate;
    }

    /**
     * Mode 2: the scope is kept in 'want', and the photo fragment takes the q0_2 slot that onRetry
     * fills in mode 1.
     */
    public ActionRunner(CoroutineScopeHolder scope, Function1 timeoutAction, ModalSheetState sheetState, PhotoConfirmFragment photoConfirmFragment, Function0 onSuccess) {
        this.mode = 2;
        this.want = scope;
        this.state = timeoutAction;
        this.uploadItem = sheetState;
        this.params = photoConfirmFragment;
        this.parent = onSuccess;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Function0 onSuccess = (Function0) this.parent;
                Function0 onRetry = (Function0) this.want;
                BaseFragment fragment = (BaseFragment) this.state;
                WindowInsetsControllerCompat insetsCtrl = (WindowInsetsControllerCompat) this.uploadItem;
                MutableState timeoutUpdate = (MutableState) this.params;
                // 'parent' holds the constructor's onUndo and 'want' its onRetry, so onUndo runs
                // first, then onRetry, then the sheet's color state is set to null.
                onSuccess.invoke();
                onRetry.invoke();
                ((BasicColorSheet) fragment).getColorState().setValue(null);
                // Only when an insets controller was given: timeoutUpdate must then hold a
                // non-null Boolean, and d is called only when that value is false, so d always
                // receives false.
                if (insetsCtrl != null) {
                    boolean z = ((Boolean) timeoutUpdate.getValue()).booleanValue();
                    if (!z) {
                        insetsCtrl.d(z);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Launches in the scope held by 'state'; invoke() returns Unit once launch
                // returns.
                Coroutines.launch((CoroutineScopeHolder) this.state, null, null, new q0_2((Function1) this.uploadItem, (ModalSheetState) this.params, this.parent, (Function0) this.want, null, 23), 3);
                break;
            default:
                // Mode 2, and any unmatched mode, launches in the scope held by 'want'.
                Coroutines.launch((CoroutineScopeHolder) this.want, null, null, new q0_2((Function1) this.state, (ModalSheetState) this.uploadItem, (PhotoConfirmFragment) this.params, this.parent, null, 24), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
