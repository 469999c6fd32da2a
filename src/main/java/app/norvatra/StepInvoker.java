/*
 * Composer callbacks for a CRTColor: case 0 draws RecommendationsScreens.StatusBarTint, and any
 * other $r8$classId draws CRTColorContent; both pass c2.x_2.E(1) as the changed value.
 */
package app.norvatra;

import kotlin.jvm.functions.Function2;

public final class StepInvoker
implements Function2 {
    public final int $r8$classId;
    public final CRTColor viewModel;

    /**
     * The middle int is not stored; only the third argument picks the case.
     */
    public StepInvoker(CRTColor cRTColor, int n, int classId) {
        this.$r8$classId = classId;
        this.viewModel = cRTColor;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int classId = this.$r8$classId;
        c2.q_2 composer = (c2.q_2) object;
        ((Integer) object2).intValue();
        switch (classId) {
            case 0: {
                int changed = c2.x_2.E(1);
                RecommendationsScreens.StatusBarTint(this.viewModel, composer, changed);
                break;
            }
            default: {
                int changed = c2.x_2.E(1);
                RecommendationsScreens.CRTColorContent(this.viewModel, composer, changed);
                break;
            }
        }
        return j40.a0_2.a;
    }
}
