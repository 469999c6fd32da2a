/*
 * Holds one modifier and, depending on the case, either draws the back-arrow icon with the
 * navigate-back description on that modifier (case 0) or passes it to
 * CheckoutScreensKt.BillingHeader (case 1). The one-argument constructor picks case 0, and the
 * two-argument one picks case 1 and ignores its int.
 */
package app.ui.components;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import com.evdarex.diy.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui.lambda.e2_2;
import app.checkout2.CheckoutScreensKt;

public final class NavigateBackLambda implements Function2 {
    public final /* synthetic */ o2.r_2 $modifier;
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ NavigateBackLambda(o2.r_2 modifier) {
        this.$r8$classId = 0;
        this.$modifier = modifier;
    }

    public /* synthetic */ NavigateBackLambda(o2.r_2 modifier, int i) {
        this.$r8$classId = 1;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.$r8$classId) {
            case 0:
                // The icon is drawn only when N returns true. For intValue 0, N gets 0 and true;
                // otherwise Q is called.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    e2_2.b(e0.c_2.z(R.drawable.ic_back_arrow, composer, 0), e3.c_2.A(R.string.cd_navigate_back, composer), this.$modifier, 0L, composer, 0, 8);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            default:
                ((Number) obj2).intValue();
                // The incoming int is not used; x_2.E(1) is passed in its place.
                CheckoutScreensKt.BillingHeader(this.$modifier, composer, x_2.E(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
