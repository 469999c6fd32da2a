/*
 * Draws an icon from a drawable resource together with a label string and a long value. Case 0
 * draws it directly through e2_2.b behind the composer N check, and case 1 goes through
 * AppHelpers.LabeledIcon. The four-argument constructor picks case 1 and ignores its second int;
 * the three-argument one picks case 0.
 */
package app.ui.components;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.commerce.util.AppHelpers;
import app.ui.lambda.e2_2;

public final class TextResLambda implements Function2 {
    public final /* synthetic */ long $content;
    public final /* synthetic */ String $iconLabel;
    public final /* synthetic */ int $iconRes;
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ TextResLambda(int i, int i2, long j, String str) {
        this.$r8$classId = 1;
        this.$iconRes = i;
        this.$content = j;
        this.$iconLabel = str;
    }

    public /* synthetic */ TextResLambda(int i, long j, String str) {
        this.$r8$classId = 0;
        this.$iconRes = i;
        this.$iconLabel = str;
        this.$content = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Integer) obj2).intValue();
        int i = this.$r8$classId;
        int i2 = this.$iconRes;
        switch (i) {
            case 0:
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    // The label is the second argument and the long the fourth. Nothing is drawn
                    // when N returns false.
                    e2_2.b(e0.c_2.z(i2, composer, 0), this.$iconLabel, null, this.$content, composer, 0, 4);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                // Case 1 skips the N check and passes x_2.E(1) instead of the incoming int. The
                // argument order here is label, icon, long.
                AppHelpers.LabeledIcon(this.$iconLabel, i2, this.$content, composer, x_2.E(1));
                return Unit.INSTANCE;
        }
    }
}
