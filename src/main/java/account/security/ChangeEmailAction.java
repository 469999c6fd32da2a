/*
 * Gives a ChangeEmailFragment a no-argument callback that starts a coroutine on its view model's
 * viewModelScope, so the work is tied to the view model's lifetime rather than the fragment's. The
 * int chosen at construction decides which task runs. Each call fetches the view model again and
 * returns Unit.
 */
package account.security;

import androidx.lifecycle.ViewModelKt;

import app.coroutines2.CoroutineLambda;
import app.coroutines2.SuspendTask;

import com.evdarex.diy.account.manager.presentation.manage.ChangeEmailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import launcher.Coroutines;

public final class ChangeEmailAction implements Function0 {
    public final /* synthetic */ ChangeEmailFragment f$0;
    public final /* synthetic */ int i$0;

    public /* synthetic */ ChangeEmailAction(ChangeEmailFragment changeEmailFragment, int i) {
        this.i$0 = i;
        this.f$0 = changeEmailFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.i$0;
        ChangeEmailFragment changeEmailFragment = this.f$0;
        // Case 0 launches a SuspendTask and every other value launches a CoroutineLambda; each
        // task gets the view model as its receiver.
        switch (i) {
            case 0:
                ChangeEmailViewModel t1 = changeEmailFragment.getViewModel();
                // getClass() dereferences the view model, so a null one throws
                // NullPointerException before anything is launched.
                t1.getClass();
                Coroutines.launch(ViewModelKt.getViewModelScope(t1), null, null, new SuspendTask(t1, null, 14), 3);
                return Unit.INSTANCE;
            default:
                ChangeEmailViewModel t2 = changeEmailFragment.getViewModel();
                t2.getClass();
                Coroutines.launch(ViewModelKt.getViewModelScope(t2), null, null, new CoroutineLambda(t2, null, 20), 3);
                return Unit.INSTANCE;
        }
    }
}
