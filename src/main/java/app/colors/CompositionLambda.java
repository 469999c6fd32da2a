/*
 * Composable lambda that draws one chip or button from a long value and a callback. classId 0
 * calls ColorComposables.showColorChip, 1 calls DisplayUtil.colorButton, and any other value calls
 * ClassificationEffect.classificationChip. The second argument o1 is never read.
 */
package app.colors;

import classification.ClassificationEffect;
import display.DisplayUtil;
import kotlin.jvm.functions.Function2;

public final class CompositionLambda implements Function2 {
    public final int classId;
    public final long $label;
    public final y40.a_2 $blockLabel;
    public final int $review;

    public CompositionLambda(int review, int classId, long label, y40.a_2 blockLabel) {
        this.classId = classId;
        $label = label;
        $blockLabel = blockLabel;
        $review = review;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int classId = this.classId;
        c2.q_2 composer = (c2.q_2) o;
        switch (classId) {
            case 0:
                {
                    // ORing with 1 always sets bit 0 before E. For example, $review 6 becomes 7.
                    int changed = c2.x_2.E($review | 1);
                    ColorComposables.showColorChip($label, $blockLabel, composer, changed);
                    break;
                }
            case 1:
                {
                    int changed = c2.x_2.E($review | 1);
                    DisplayUtil.colorButton($label, $blockLabel, composer, changed);
                    break;
                }
            default:
                {
                    int changed = c2.x_2.E($review | 1);
                    ClassificationEffect.classificationChip($label, $blockLabel, composer, changed);
                    break;
                }
        }
        return j40.a0_2.a;
    }
}
