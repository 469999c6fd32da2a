/*
 * Holds one q_2 and a case number fixed at construction, and on invoke runs the action that number
 * selects. The possible actions are calling g() on the held object, navigating through UiHelpers
 * with a string resource, setting the enabled state of its f field, or building an e0_2. Every
 * case except 7 returns Unit.INSTANCE.
 */
package app.ui.components;

import com.evdarex.diy.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.mapping.UiHelpers;

import app.actions.e0_2;
import app.actions.q_2;

public final class ActionRunnable implements Function0 {
    public final /* synthetic */ q_2 $navContext;
    public final /* synthetic */ int $r8$classId;

    /**
     * i picks the branch in invoke. Any value outside 0 to 10 falls to default, which does the
     * same as case 0.
     */
    public /* synthetic */ ActionRunnable(int i, q_2 navController) {
        this.$r8$classId = i;
        this.$navContext = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Several cases share code. Cases 0, 1, 4, 10 and default all call g(). Cases 2 and 3 both
        // use navigateWithoutOptions with search_link, and cases 5 and 9 both use
        // navigateWithEmptyDefault with find_color_link.
        switch (this.$r8$classId) {
            case 0:
                this.$navContext.g();
                break;
            case 1:
                this.$navContext.g();
                break;
            case 2:
                UiHelpers.navigateWithoutOptions(R.string.search_link, this.$navContext);
                break;
            case 3:
                UiHelpers.navigateWithoutOptions(R.string.search_link, this.$navContext);
                break;
            case 4:
                this.$navContext.g();
                break;
            case 5:
                UiHelpers.navigateWithEmptyDefault(R.string.find_color_link, this.$navContext);
                break;
            case 6:
                q_2 navArgs = this.$navContext;
                // f is enabled only when g is true and b() returns more than 1. With g true and
                // b() at 1 it is still disabled.
                navArgs.f.setEnabled(navArgs.g && navArgs.b() > 1);
                break;
            case 7:
                // This is the only case that returns something other than Unit: a new e0_2 built
                // from the held object's a and b_3.s.
                return new e0_2(this.$navContext.a, this.$navContext.b_3.s);
            case 8:
                UiHelpers.navigateWithEmptyDefault(R.string.visualize_link, this.$navContext);
                break;
            case 9:
                UiHelpers.navigateWithEmptyDefault(R.string.find_color_link, this.$navContext);
                break;
            case 10:
                this.$navContext.g();
                break;
            default:
                this.$navContext.g();
                break;
        }
        return Unit.INSTANCE;
    }
}
