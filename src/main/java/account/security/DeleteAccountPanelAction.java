/*
 * Restart callback for two composables, run by the Compose runtime with a Composer and an int.
 * Built with a DeleteAccountFragment, it redraws one line through addLine with a text style. Built
 * with a string and a state holder, it redraws an expandable header from the cart composables. In
 * both kinds i$1 is the composable's first argument and i$2 holds the caller's change flags.
 */
package account.security;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.cart.ui2.CartComposablesKt;

import app.coroutines3.b1_2;

import com.evdarex.diy.account.manager.presentation.manage.DeleteAccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x3.q0_2;

public final class DeleteAccountPanelAction implements Function2 {
    public final /* synthetic */ int i$0;
    public final /* synthetic */ int i$1;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ int i$2;

    public DeleteAccountPanelAction(DeleteAccountFragment deleteAccountFragment, int i, q0_2 textStyle, int i2) {
        this.i$0 = 0;
        this.f$0 = deleteAccountFragment;
        this.i$1 = i;
        this.f$1 = textStyle;
        this.i$2 = i2;
    }

    public /* synthetic */ DeleteAccountPanelAction(int i, String str, b1_2 mutableState, int i2) {
        this.i$0 = 1;
        this.f$0 = str;
        this.i$1 = i;
        this.f$1 = mutableState;
        this.i$2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        int flags2;
        switch (this.i$0) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                flags2 = RecomposeScopeImplKt.updateChangedFlags(this.i$2 | 1);
                ((DeleteAccountFragment) this.f$0).addLine(this.i$1, (q0_2) this.f$1, composer, flags2);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(this.i$2 | 1);
                // The argument order differs from the first case: the flags come before the
                // composer, and the string goes last.
                CartComposablesKt.expandableHeader(this.i$1, flags, composer2, (b1_2) this.f$1, (String) this.f$0);
                break;
        }
        return Unit.INSTANCE;
    }
}
