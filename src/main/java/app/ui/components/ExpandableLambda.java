/*
 * Draws an optional button after a composer N check on the incoming int. When $error is true, it
 * builds a draw modifier from DrawBehindHighlight using the ScrollBundle and the long, builds a
 * click action around $title, and calls Widgets.showButton. Each built object is first read from
 * composer.K() and rebuilt only when an input changed or K returns c2.k_2.a. When $error is false
 * it only calls W with a different key, then p(false).
 */
package app.ui.components;

import app.coroutines3.q_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.colordetail.DelegateAction;

public final class ExpandableLambda implements Function2 {
    public final /* synthetic */ boolean $error;
    public final /* synthetic */ ScrollBundle $navController;
    public final /* synthetic */ Function0 $title;
    public final /* synthetic */ long $uploadOpt$delegate;

    public ExpandableLambda(boolean z, ScrollBundle scrollBundle, long j, Function0 function0) {
        this.$error = z;
        this.$navController = scrollBundle;
        this.$uploadOpt$delegate = j;
        this.$title = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        if (composer.N(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
            if (this.$error) {
                composer.W(699900804);
                // The bitwise | means both f and e run on every pass. A change reported by either
                // one, or K returning c2.k_2.a, rebuilds the draw block.
                boolean changed = composer.f(this.$navController) | composer.e(this.$uploadOpt$delegate);
                Object drawBlock = composer.K();
                if (changed || drawBlock == c2.k_2.a) {
                    // This uses case 1 of DrawBehindHighlight, whereas FavoriteIconLambda uses
                    // case 0 with the same kind of inputs.
                    drawBlock = new DrawBehindHighlight(this.$navController, this.$uploadOpt$delegate, 1);
                    composer.h0(drawBlock);
                }
                o2.r_2 modifier = androidx.compose.ui.draw.a_2.a(o2.o_2.b, (Function1) drawBlock);
                boolean changedAction = composer.f(this.$title);
                Object onClickAction = composer.K();
                if (changedAction || onClickAction == c2.k_2.a) {
                    // Case 13 of DelegateAction wraps $title. The new object goes to h0 right
                    // after creation, the same pattern as the draw block above.
                    onClickAction = new DelegateAction(13, this.$title);
                    composer.h0(onClickAction);
                }
                Widgets.showButton(modifier, (Function0) onClickAction, composer, 0);
                // Each branch calls p(false) after its own W key, so every W has exactly one
                // matching p.
                composer.p(false);
            } else {
                composer.W(700800176);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
