/*
 * Function2 holding four Compose content bodies, selected by classId. Variant 0 draws the seed
 * update panel: a header, then one line for each finished UpdateStep with its time in seconds,
 * then a boolean state and a DispatchingComposeLambda passed to a_2.b. Variants 1 to 3 forward
 * five captured values to AboutScreenKt.ColorChipItem, VisualizeSavedColorsFragment.showContent
 * and ColorIdeasPopup. The generic constructor takes classId from its last int, so the five
 * objects must match the casts of the branch that value picks.
 */
package app.colorupdate;

import about.AboutScreenKt;
import app.norvatra.ColorVisualizerScreensKt;
import app.completeprofile.DispatchingComposeLambda;
import app.strings.TextJoins;
import app.theme.AppTypography;
import app.theme.ColorDefaults;
import unnamed.Util;
import app.scene.VisualizerState;
import app.coroutines3.u2_2;
import com.evdarex.diy.feature.findcolor.presentation.screen.visualize.VisualizeSavedColorsFragment;
import java.util.Map;
import java.util.Set;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.lambda.k6_2;

public final class UpdateResultsAction implements Function2 {
    public final int classId;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * arg0 must hold a Map from UpdateStep to a millisecond count, and arg1 a Boolean. arg2 and
     * arg4 go with the view model into the nested lambda.
     */
    public UpdateResultsAction(c2.b1_2 mutableState, c2.b1_2 mutableState2, c2.b1_2 mutableState3, ColorUpdateViewModel colorUpdateViewModel, c2.b1_2 mutableState4) {
        this.classId = 0;
        this.arg0 = mutableState;
        this.arg1 = mutableState2;
        this.arg2 = mutableState3;
        this.arg3 = colorUpdateViewModel;
        this.arg4 = mutableState4;
    }

    /**
     * With 0 as the last int, invoke would cast these objects as panel state; values other than 1
     * and 2 reach the ColorIdeasPopup branch.
     */
    public UpdateResultsAction(Object onStart, Object onComplete, Object onFailure, Object onBoth, Function $composer, int $changed, int i) {
        this.classId = i;
        this.arg0 = onStart;
        this.arg1 = onComplete;
        this.arg2 = onFailure;
        this.arg3 = onBoth;
        this.arg4 = $composer;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                v2.d0_2 rectangle = v2.m.a;
                u2_2 layoutModifier = (u2_2) this.arg0;
                u2_2 layoutModifier2 = (u2_2) this.arg1;
                u2_2 layoutModifier3 = (u2_2) this.arg2;
                ColorUpdateViewModel colorUpdateViewModel = (ColorUpdateViewModel) this.arg3;
                u2_2 layoutModifier4 = (u2_2) this.arg4;
                c2.q_2 $composer = (c2.q_2) p1;
                int $changed = ((Integer) p2).intValue();
                if ($composer.N($changed & 1, ($changed & 3) != 2)) {
                    o2.o_2 $this$padding$iv = o2.o_2.b;
                    o2.r_2 $this$background$iv = androidx.compose.foundation.layout.c_2.c($this$padding$iv, 1.0f);
                    o2.r_2 it = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b($this$background$iv, ColorDefaults.backgroundColor, rectangle), 16, 12);
                    x3.q0_2 postureGuidanceText = AppTypography.typography.bodyLarge;
                    long sp = a50.a_2.m(14);
                    // The header and every step line share this style: bodyLarge with
                    // ColorDefaults.textColor and the size from m(14).
                    x3.q0_2 style = x3.q0_2.a(postureGuidanceText, ColorDefaults.textColor, sp, b4.t_2.A0, null, null, 0L, 0, 0L, null, 0, 16777208);
                    k6_2.b("Generate new database seed file in 4 steps", it, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, $composer, 6, 0, 65532);
                    $composer.W(-1630897535);
                    // Rows follow the map's own iteration order, and an empty map leaves only the
                    // header.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) layoutModifier.getValue()).entrySet()) {
                        o2.r_2 $this$background$iv2 = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c($this$padding$iv, 1.0f), ColorDefaults.backgroundColor, rectangle), 24, 4);
                        // Step numbers are ordinal + 1, so Summaries (ordinal 1) prints as step 2.
                        int stepNumber = ((UpdateStep) entry.getKey()).ordinal() + 1;
                        String stepName = ((UpdateStep) entry.getKey()).name();
                        // Long division truncates the count to whole seconds: 2500 becomes 2 and
                        // 999 becomes 0. The result is then followed by " seconds".
                        String text = Util.appendLongAndString(((Number) entry.getValue()).longValue() / 1000, " seconds", TextJoins.join("Step ", " (", stepName, ") completed in ", stepNumber));
                        x3.q0_2 postureGuidanceText2 = AppTypography.typography.bodyLarge;
                        long sp2 = a50.a_2.m(14);
                        x3.q0_2 style2 = x3.q0_2.a(postureGuidanceText2, ColorDefaults.textColor, sp2, b4.t_2.A0, null, null, 0L, 0, 0L, null, 0, 16777208);
                        k6_2.b(text, $this$background$iv2, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style2, $composer, 0, 0, 65532);
                    }
                    $composer.p(false);
                    // Reads the Boolean from arg1 on each call. The nested lambda gets arg2, the
                    // view model and arg4, with selector 11.
                    android.support.v4.media.session.a_2.b((Boolean) layoutModifier2.getValue(), 124, 0L, k2.h_2.d(-733929201, new DispatchingComposeLambda(layoutModifier3, colorUpdateViewModel, layoutModifier4, 11), $composer), $composer, 3120, 4);
                } else {
                    $composer.Q();
                }
                return Unit.INSTANCE;
            case 1:
                z2.b header = (z2.b) this.arg0;
                z2.b leadText = (z2.b) this.arg1;
                String daysText = (String) this.arg2;
                String statusMessage = (String) this.arg3;
                k2.c_2 lastSavedText = (k2.c_2) this.arg4;
                c2.q_2 $composer4 = (c2.q_2) p1;
                ((Integer) p2).intValue();
                // Passes E(24577) whatever int arrives.
                AboutScreenKt.ColorChipItem(header, leadText, daysText, statusMessage, lastSavedText, $composer4, c2.x_2.E(24577));
                return Unit.INSTANCE;
            case 2:
                VisualizeSavedColorsFragment this$0 = (VisualizeSavedColorsFragment) this.arg0;
                String favoritesText = (String) this.arg1;
                VisualizerState visualizerState = (VisualizerState) this.arg2;
                c2.b1_2 effectiveData = (c2.b1_2) this.arg3;
                Function0 onGenerateClick = (Function0) this.arg4;
                c2.q_2 $composer5 = (c2.q_2) p1;
                ((Integer) p2).intValue();
                // Ignores the incoming int and passes E(1).
                this$0.showContent(favoritesText, visualizerState, effectiveData, onGenerateClick, $composer5, c2.x_2.E(1));
                return Unit.INSTANCE;
            // Reached for every classId other than 0, 1 and 2.
            default:
                Function0 $generatedTips = (Function0) this.arg0;
                Function0 $generatedTipsLabel = (Function0) this.arg1;
                Function0 $savedTips = (Function0) this.arg2;
                Function1 $generate = (Function1) this.arg3;
                Function0 $savedTipsLabel = (Function0) this.arg4;
                c2.q_2 $composer6 = (c2.q_2) p1;
                ((Integer) p2).intValue();
                ColorVisualizerScreensKt.ColorIdeasPopup($generatedTips, $generatedTipsLabel, $savedTips, $generate, $savedTipsLabel, $composer6, c2.x_2.E(1));
                return Unit.INSTANCE;
        }
    }
}
