/*
 * Two-argument callbacks that draw RecommendationsScreens.ColorCard with the five values captured
 * at construction, the composer and a changed value. The six-argument constructor sets $r8$classId
 * to 0 and ignores its extra int; the five-argument constructor sets it to 1. Case 0 always draws,
 * passing c2.x_2.E(1). Case 1 tests the incoming int through composer.N, then either draws with 0
 * or calls composer.Q.
 */
package app.norvatra;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecommendationsFlowCollector implements Function2 {
    public final int $r8$classId;
    public final RecommendedColorDetails viewModel;
    public final Function2 onDone;
    public final int stepCount;
    public final boolean isRetry;
    public final Function1 onError;

    public RecommendationsFlowCollector(RecommendedColorDetails recommendedColorDetails, Function2 function2, int n, boolean bl, Function1 function1) {
        this.$r8$classId = 1;
        this.viewModel = recommendedColorDetails;
        this.onDone = function2;
        this.stepCount = n;
        this.isRetry = bl;
        this.onError = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.$r8$classId) {
            case 0: {
                c2.q_2 composer = (c2.q_2) object;
                ((Integer) object2).intValue();
                int changed = c2.x_2.E(1);
                RecommendationsScreens.ColorCard(this.viewModel, this.onDone, this.stepCount, this.isRetry, this.onError, composer, changed);
                return j40.a0_2.a;
            }
            default: {
                c2.q_2 composer = (c2.q_2) object;
                int changed = (Integer) object2;
                // skip the content when the composer reports nothing to recompose
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    RecommendationsScreens.ColorCard(this.viewModel, this.onDone, this.stepCount, this.isRetry, this.onError, composer, 0);
                } else {
                    composer.Q();
                }
                return j40.a0_2.a;
            }
        }
    }

    public RecommendationsFlowCollector(RecommendedColorDetails recommendedColorDetails, Function2 function2, int n, boolean bl, Function1 function1, int n2) {
        this.$r8$classId = 0;
        this.viewModel = recommendedColorDetails;
        this.onDone = function2;
        this.stepCount = n;
        this.isRetry = bl;
        this.onError = function1;
    }
}
