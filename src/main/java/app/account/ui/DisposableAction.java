/*
 * Teardown callback for h0_2. Its dispose runs one of thirteen cleanup steps on target, chosen by
 * variant. The target is cast to the type that branch expects, so pairing a variant with the wrong
 * object throws ClassCastException on dispose.
 */
package app.account.ui;

import android.view.View;

import androidx.lifecycle.i1_2;

import app.coroutines3.h0_2;

import app.favorites.ui.FavoritesStateUpdater;
import app.favorites.ui.SavedColorsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import scroll.fling.g0_2;

import n3.f1_2;

import n4.v_2;
import n4.y_2;

import text.selection.j0_2;

import app.ui.lambda.q1_2;
import app.ui.lambda.v2_2;

public final class DisposableAction implements h0_2 {
    public final int variant;
    public final Object target;

    /**
     * The variant and the target must match one of the switch branches; nothing checks the pairing
     * at construction.
     */
    public DisposableAction(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void dispose() {
        Unit unit = null;
        switch (this.variant) {
            case 0:
                ((Function1) this.target).invoke("Account");
                return;
            case 1:
                g.a_2 activityResultHolder = (g.a_2) this.target;
                i.f_2 activityResultLauncher = activityResultHolder.a;
                // unit stays null when launcher a was never set, so the check below throws
                // IllegalStateException instead of returning quietly.
                if (activityResultLauncher != null) {
                    activityResultLauncher.b();
                    unit = Unit.INSTANCE;
                }
                if (unit != null) {
                    return;
                }
                throw new IllegalStateException("Launcher has not been initialized");
            case 2:
                ((g.e_2) this.target).remove();
                return;
            case 3:
                ((n1.t_2) this.target).d = null;
                return;
            case 4:
                ((g0_2) this.target).c = null;
                return;
            case 5:
                ((n1.c0) this.target).f = true;
                return;
            case 6:
                ((f1_2) this.target).v0.invoke();
                return;
            case 7:
                v_2 dialog = (v_2) this.target;
                dialog.dismiss();
                // Dismisses first and then calls A0.d(). The default branch follows the same order
                // for v2_2.
                dialog.A0.d();
                return;
            case 8:
                y_2 floatingView = (y_2) this.target;
                // Runs d(), clears the view's owner through i1_2.e with null, and only then
                // removes the view at once through its H0 manager.
                floatingView.d();
                floatingView.getClass();
                i1_2.e(floatingView, null);
                floatingView.H0.removeViewImmediate(floatingView);
                return;
            case 9:
                ((j0_2) this.target).l();
                return;
            case 10:
                SavedColorsViewModel savedColorsViewModel = (SavedColorsViewModel) this.target;
                savedColorsViewModel.getClass();
                // Launches FavoritesStateUpdater with argument 2 in the view model's own coroutine
                // scope, taken from i1_2.d.
                k50.c0.A(i1_2.d(savedColorsViewModel), null, null, new FavoritesStateUpdater(savedColorsViewModel, null, 2), 3);
                return;
            case 11:
                q1_2 layoutListener = (q1_2) this.target;
                View view = layoutListener.v0;
                // u0 records whether the global layout listener is registered. Removing it only
                // when the flag is set, then clearing the flag, keeps a repeated dispose from
                // removing it twice. The attach listener is removed every time.
                if (layoutListener.u0) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                    layoutListener.u0 = false;
                }
                view.removeOnAttachStateChangeListener(layoutListener);
                return;
            default:
                // Variant 12, and any value outside 0 to 11, lands here.
                v2_2 sheetDialog = (v2_2) this.target;
                sheetDialog.dismiss();
                sheetDialog.A0.d();
                return;
        }
    }
}
