/*
 * Callbacks for a ChangeEmailViewModel's email-change request. With kind 0, a Unit result sends
 * the navigator to the verify-email-change destination. With any other kind, the Throwable goes to
 * the view model's static onError.
 */
package account.security;

import app.actions.ActionDirection;

import com.evdarex.diy.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmailChangeCallback implements Function1 {
    public final /* synthetic */ ChangeEmailViewModel f$0;
    public final /* synthetic */ int i$0;

    public /* synthetic */ EmailChangeCallback(ChangeEmailViewModel changeEmailViewModel, int i) {
        this.i$0 = i;
        this.f$0 = changeEmailViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.i$0) {
            case 0:
                // The Unit value itself is ignored; only its arrival triggers navigation.
                Unit unit = (Unit) obj;
                this.f$0.navigator.navigate(new ActionDirection(R.id.toVerifyEmailChange));
                return Unit.INSTANCE;
            default:
                ChangeEmailViewModel.onError(this.f$0, (Throwable) obj);
                return Unit.INSTANCE;
        }
    }
}
