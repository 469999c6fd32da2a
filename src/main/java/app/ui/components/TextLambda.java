/*
 * Shows the text of one string resource, styled from AppTypography's labelStyle. The style comes
 * from q0_2.a, which receives the stored long, a50.a_2.m(20), b4.t_2.A0 and 3. All of this is
 * gated by the composer N check on the incoming int.
 */
package app.ui.components;

import app.coroutines3.q_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import x3.q0_2;
import app.ui.lambda.k6_2;
import app.theme.AppTypography;

public final class TextLambda implements Function2 {
    public final /* synthetic */ long $appendQueryParameter;
    public final /* synthetic */ int $stringResId;

    public TextLambda(int i, long j) {
        this.$stringResId = i;
        this.$appendQueryParameter = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // With intValue 2, N's second argument is false; with 1 or 3 it is true. When N returns
        // false only Q runs, and the string is never resolved.
        if (composer.N(intValue & 1, (intValue & 3) != 2)) {
            String text = e3.c_2.A(this.$stringResId, composer);
            q0_2 labelStyle = AppTypography.typography.labelStyle;
            k6_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, q0_2.a(labelStyle, this.$appendQueryParameter, a50.a_2.m(20), b4.t_2.A0, null, null, 0L, 3, 0L, null, 0, 16744440), composer, 0, 0, 65534);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
