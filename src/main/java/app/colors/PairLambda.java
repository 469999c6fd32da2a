/*
 * Composable lambda that holds two callbacks and renders one of four contents by classId. 0 calls
 * FlowOrigin.content, 1 calls Loader.loaderDialog, 2 calls SignInPrompt.signInPrompt, and any
 * other value calls SignInPromptKt.signInDialogContent. Every case passes the callbacks in their
 * stored order with flags from c2.x_2.E(1) and ignores o1.
 */
package app.colors;

import account.security.Loader;
import app.colors.ui.SignInPromptKt;
import kotlin.jvm.functions.Function2;
import app.colors.ui.SignInPrompt;

public final class PairLambda implements Function2 {
    public final int classId;
    public final y40.a_2 $label;
    public final y40.a_2 $blockLabel;

    /**
     * flags is not stored. Only classId and the two callbacks are kept, so a classId of 3 or
     * higher selects signInDialogContent.
     */
    public PairLambda(y40.a_2 label, y40.a_2 blockLabel, int flags, int classId) {
        this.classId = classId;
        $label = label;
        $blockLabel = blockLabel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int classId = this.classId;
        c2.q_2 composer = (c2.q_2) o;
        switch (classId) {
            case 0:
                {
                    int changed = c2.x_2.E(1);
                    FlowOrigin.content($label, $blockLabel, composer, changed);
                    break;
                }
            case 1:
                {
                    int changed = c2.x_2.E(1);
                    Loader.loaderDialog($label, $blockLabel, composer, changed);
                    break;
                }
            case 2:
                {
                    int changed = c2.x_2.E(1);
                    SignInPrompt.signInPrompt($label, $blockLabel, composer, changed);
                    break;
                }
            default:
                {
                    int changed = c2.x_2.E(1);
                    SignInPromptKt.signInDialogContent($label, $blockLabel, composer, changed);
                    break;
                }
        }
        return j40.a0_2.a;
    }
}
