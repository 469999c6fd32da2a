/*
 * Restart callback for two composables, invoked by the Compose runtime with a Composer and an int.
 * The first constructor sets the kind to 0 and redraws a numbered step of a DeleteAccountFragment
 * with a text style. The second sets the kind to 1 and redraws the swatch buttons with two
 * callbacks. The int fields change roles between the two kinds, so each must be filled by the
 * matching constructor.
 */
package account.security;

import adapters.ColorSwatchComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evdarex.diy.account.manager.presentation.manage.DeleteAccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import x3.q0_2;

public final class DeleteAccountComposeAction implements Function2 {
    public final /* synthetic */ int i$0;
    public final /* synthetic */ int i$1;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ int i$2;
    public final /* synthetic */ int i$3;

    public DeleteAccountComposeAction(DeleteAccountFragment deleteAccountFragment, int i, int i2, q0_2 textStyle, int i3) {
        this.i$0 = 0;
        this.f$0 = deleteAccountFragment;
        this.f$1 = textStyle;
        this.i$1 = i;
        this.i$2 = i2;
        this.i$3 = i3;
    }

    public /* synthetic */ DeleteAccountComposeAction(int i, Function0 function0, Function0 function02, int i2, int i3) {
        this.i$0 = 1;
        this.f$0 = (Function0) function0;
        this.f$1 = (Function0) function02;
        this.i$1 = i;
        this.i$2 = i2;
        this.i$3 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        switch (this.i$0) {
            case 0:
                ((Integer) obj2).intValue();
                // In this kind i$3 holds the caller's change flags, while i$1 and i$2 are the step
                // arguments.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.i$3 | 1);
                ((DeleteAccountFragment) this.f$0).addNumberedStep(this.i$1, this.i$2, (q0_2) this.f$1, (Composer) obj, changed);
                break;
            default:
                ((Integer) obj2).intValue();
                // In this kind i$2 holds the flags and i$3 is passed through as the last argument.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.i$2 | 1);
                ColorSwatchComposables.swatchButtons(this.i$1, (Function0) this.f$0, (Function0) this.f$1, (Composer) obj, changed, this.i$3);
                break;
        }
        return Unit.INSTANCE;
    }
}
