/*
 * Renders a list item for a Widgets value in two stages chosen by the case number. Case 0 requires
 * the item to be a TextClickAction and calls n3_2.g with a click action and a content lambda. That
 * content is a new ListItemLambda in case 1, which draws the item's icon and label with
 * $iconColor. Items of any other Widgets type lead only to the W and p calls.
 */
package app.ui.components;

import app.coroutines3.q_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import app.ui.lambda.e2_2;
import app.ui.lambda.n3_2;

public final class ListItemLambda implements Function2 {
    public final /* synthetic */ long $iconColor;
    public final /* synthetic */ Widgets $item;
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ListItemLambda(Widgets widgets, long j, int i) {
        this.$r8$classId = i;
        this.$item = widgets;
        this.$iconColor = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                q_2 composer = (q_2) obj;
                if (composer.N(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    Widgets widgets = this.$item;
                    // Only TextClickAction items are drawn. The default branch casts without
                    // checking, so it depends on being created here from an item that has already
                    // passed this test.
                    if (widgets instanceof TextClickAction) {
                        composer.W(1933681516);
                        boolean changed = composer.f(widgets);
                        Object action = composer.K();
                        if (changed || action == c2.k_2.a) {
                            // StyleActionRunnable case 0 runs the item's onClick when invoked. It
                            // is rebuilt when f reports the item changed or K returns c2.k_2.a.
                            action = new StyleActionRunnable(widgets, 0);
                            composer.h0(action);
                        }
                        // The inner lambda receives the same item and color with case 1, which the
                        // default branch handles.
                        n3_2.g((Function0) action, null, false, null, k2.h_2.d(1209284941, new ListItemLambda(widgets, this.$iconColor, 1), composer), composer, 196608, 30);
                    } else {
                        composer.W(1931447501);
                    }
                    composer.p(false);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            default:
                q_2 composer2 = (q_2) obj;
                if (composer2.N(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    Widgets widgets2 = this.$item;
                    TextClickAction textClickAction = (TextClickAction) widgets2;
                    // icon is resolved as a drawable resource and labelRes as a string resource,
                    // both through the composer. The label text is the second argument of e2_2.b
                    // and $iconColor the fourth.
                    e2_2.b(e0.c_2.z(textClickAction.icon, composer2, 0), e3.c_2.A(textClickAction.labelRes, composer2), null, this.$iconColor, composer2, 0, 4);
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
        }
    }
}
