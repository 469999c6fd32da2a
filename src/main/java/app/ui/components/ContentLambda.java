/*
 * Wraps one c_2 content lambda and, on invoke, acts according to a case number. Most cases invoke
 * the content directly, gated by composer.N on the incoming int. Case 5 instead places the content
 * inside a SignInHeader with the register title, and case 6 hands it to
 * PaymentScreens.previewState.
 */
package app.ui.components;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import com.evdarex.diy.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.account3.SignInScreensKt;
import app.cart.payment.PaymentScreens;
import app.collections.c_2;
import app.collections.h_2;

public final class ContentLambda implements Function2 {
    public final /* synthetic */ c_2 $content;
    public final /* synthetic */ int $r8$classId;

    /**
     * The int argument is ignored, so this constructor always selects case 6.
     */
    public /* synthetic */ ContentLambda(int i, c_2 composableLambda) {
        this.$r8$classId = 6;
        this.$content = composableLambda;
    }

    /**
     * The byte only distinguishes this overload from the other one; i chooses the case.
     */
    public /* synthetic */ ContentLambda(c_2 composableLambda, int i, byte b) {
        this.$r8$classId = i;
        this.$content = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Cases 0 to 4 and default run identical code. Only 5 and 6 behave differently.
        switch (this.$r8$classId) {
            case 0:
                // N receives intValue & 1 and whether the low two bits differ from 2. For 3 it
                // gets 1 and true, and for 2 it gets 0 and false. When N returns false, Q is
                // called and the content is not invoked.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    this.$content.invoke(composer, 0);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            case 1:
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    this.$content.invoke(composer, 0);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            case 2:
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    this.$content.invoke(composer, 0);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            case 3:
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    this.$content.invoke(composer, 0);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            case 4:
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    this.$content.invoke(composer, 0);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            case 5:
                if (composer.N(1 & intValue, (intValue & 3) != 2)) {
                    // The header's slot is a new ContentLambda in case 4 around the same content,
                    // so the content still runs behind its own N check inside the header.
                    SignInScreensKt.SignInHeader(R.string.register_user_screen_title, 16, h_2.d(2095499914, new ContentLambda(this.$content, 4, (byte) 0), composer), composer, 432, 0);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            case 6:
                ((Number) obj2).intValue();
                // Case 6 does not use the incoming int and passes x_2.E(385) in its place.
                PaymentScreens.previewState(this.$content, composer, x_2.E(385));
                break;
            default:
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    this.$content.invoke(composer, 0);
                    break;
                } else {
                    composer.Q();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
