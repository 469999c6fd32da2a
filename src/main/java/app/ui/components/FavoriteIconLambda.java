/*
 * Runs the wrapped this$0 content and then, when $error is true, draws a favourites-list icon. The
 * icon carries a DrawBehindHighlight case 0 modifier extended through layout.a_2.l with 12, plus a
 * clickable wrapper that runs $style through DelegateAction case 12. The draw block and the click
 * action are each read from composer.K() and rebuilt only when their inputs change or K returns
 * c2.k_2.a. The whole body is gated by the composer N check on the incoming int; otherwise Q is
 * called.
 */
package app.ui.components;

import app.animation.m1_2;

import app.coroutines3.q_2;

import com.evdarex.diy.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.lambda.e2_2;
import app.ui.lambda.o3;
import app.ui.lambda.p3_2;

import app.colordetail.DelegateAction;

public final class FavoriteIconLambda implements Function2 {
    public final /* synthetic */ boolean $error;
    public final /* synthetic */ long $hideThumb$delegate;
    public final /* synthetic */ ScrollBundle $onClick;
    public final /* synthetic */ Function0 $style;
    public final /* synthetic */ Function2 this$0;

    public FavoriteIconLambda(Function2 function2, boolean z, ScrollBundle scrollBundle, long j, Function0 function0) {
        this.this$0 = function2;
        this.$error = z;
        this.$onClick = scrollBundle;
        this.$hideThumb$delegate = j;
        this.$style = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        if (composer.N(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
            Integer num = 0;
            // this$0 is invoked with 0 before the $error check, so it runs whether or not the icon
            // is drawn.
            this.this$0.invoke(composer, num);
            if (this.$error) {
                composer.W(392491587);
                z2.b painter = e0.c_2.z(R.drawable.ic_fave_list, composer, 0);
                String description = e3.c_2.A(R.string.cd_favorites_icon, composer);
                // The bitwise | keeps both checks running; a change in either the ScrollBundle or
                // the long rebuilds the draw block.
                boolean changed = composer.f(this.$onClick) | composer.e(this.$hideThumb$delegate);
                Object drawBlock = composer.K();
                if (changed || drawBlock == c2.k_2.a) {
                    drawBlock = new DrawBehindHighlight(this.$onClick, this.$hideThumb$delegate, 0);
                    composer.h0(drawBlock);
                }
                o2.r_2 modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.draw.a_2.a(o2.o_2.b, (Function1) drawBlock), 12);
                // Unlike the other cached values, this one has no input check. It is created
                // through m1_2.e only when K returns c2.k_2.a.
                Object remembered = composer.K();
                if (remembered == c2.k_2.a) {
                    remembered = m1_2.e(composer);
                }
                h1.i_2 interactionSource = (h1.i_2) remembered;
                p3_2 indication = o3.b();
                boolean changedAction = composer.f(this.$style);
                Object onClickAction = composer.K();
                if (changedAction || onClickAction == c2.k_2.a) {
                    onClickAction = new DelegateAction(12, this.$style);
                    composer.h0(onClickAction);
                }
                // a_2.d takes the modifier, interaction source, indication and click action. The
                // resulting modifier is the third argument of e2_2.b, after the painter and the
                // favourites description.
                e2_2.b(painter, description, androidx.compose.foundation.a_2.d(modifier, interactionSource, indication, false, null, (Function0) onClickAction, 28), 0L, composer, 0, 8);
            } else {
                composer.W(389498351);
            }
            // A single p(false) follows whichever W call was made, so both branches stay paired.
            composer.p(false);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
