/*
 * Calls ComponentsKt.showWhenVisible with three stored values and the given composer; both classId
 * branches do exactly the same, so classId does not change behavior.
 */
package app.color2;

import app.coroutines3.b1_2;
import j40.a0_2;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public final int classId;
    /**
     * $content is a long forwarded as showWhenVisible's second argument.
     */
    public final long $content;
    public final b1_2 $fixedRate;
    public final k2.c_2 $interval;

    /**
     * The changed parameter is not stored, so it has no effect on what invoke passes.
     */
    public RecomposeLambda(b1_2 fixedRate, long content, k2.c_2 interval, int changed, int classId) {
        this.classId = classId;
        this.$fixedRate = fixedRate;
        this.$content = content;
        this.$interval = interval;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                c2.q_2 composer = (c2.q_2) composerArg;
                ((Number) changedArg).intValue();
                // The flags int is built from the constant 391 on every call, independent of any
                // field and of the changedArg value.
                int changedFlags = c2.x_2.E(391);
                long content = this.$content;
                ComponentsKt.showWhenVisible(this.$fixedRate, content, this.$interval, composer, changedFlags);
                break;
            default:
                c2.q_2 composer2 = (c2.q_2) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags2 = c2.x_2.E(391);
                long content2 = this.$content;
                ComponentsKt.showWhenVisible(this.$fixedRate, content2, this.$interval, composer2, changedFlags2);
                break;
        }
        return a0_2.a;
    }
}
