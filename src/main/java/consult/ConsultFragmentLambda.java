/*
 * Routes a composer call into one of three ConsultFragment entry points by case number. Case 0
 * forwards the incoming int to the static content method. Case 1 calls mainContent, and any other
 * case calls secondaryContent, both with x_2.E(1) instead of the incoming int. The single-argument
 * constructor picks case 0; the three-argument one ignores its first int and uses the second as
 * the case.
 */
package consult;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import com.evdarex.diy.feature.consult.presentation.screen.consult.ConsultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConsultFragmentLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ConsultFragment this$0;

    public /* synthetic */ ConsultFragmentLambda(ConsultFragment consultFragment) {
        this.$r8$classId = 0;
        this.this$0 = consultFragment;
    }

    public /* synthetic */ ConsultFragmentLambda(ConsultFragment consultFragment, int i, int i2) {
        this.$r8$classId = i2;
        this.this$0 = consultFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.$r8$classId) {
            case 0:
                ConsultFragment.content(this.this$0, composer, intValue);
                break;
            case 1:
                ((Number) obj2).intValue();
                int changed = x_2.E(1);
                // mainContent and secondaryContent take the int before the composer, the reverse
                // of content's argument order.
                this.this$0.mainContent(changed, composer);
                break;
            default:
                ((Number) obj2).intValue();
                int changed2 = x_2.E(1);
                this.this$0.secondaryContent(changed2, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
