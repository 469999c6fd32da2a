/*
 * Serves two different composable calls from one class: the first constructor records arguments
 * for ComponentsKt.confirmDialog and sets classId 0, and the second records arguments for
 * CoroutineUtils.themedContent and sets classId 1. The Object-typed fields hold whichever argument
 * types the chosen constructor received, and invoke casts them back in the matching branch. In
 * both branches the flags int comes from watermarkGravity with bit 0 set, and a0_2.a is returned.
 */
package app.color2;

import app.utils.CoroutineUtils;
import j1.n1_2;
import j40.a0_2;
import kotlin.jvm.functions.Function2;

public final class DualContentLambda implements Function2 {
    /**
     * Selects the branch in invoke; only the constructors write it, so it is always 0 or 1.
     */
    public final int classId;
    public final Object $state;
    public final Object $style;
    public final Object $watermarkAlpha;
    public final Object $watermarkTextColor;
    public final String ownerId;
    public final long watermarkColor;
    public final int watermarkGravity;

    public DualContentLambda(String ownerId, String state, y40.a_2 style, y40.a_2 watermarkAlpha, long watermarkColor, k2.c_2 watermarkTextColor, int watermarkGravity) {
        this.classId = 0;
        this.ownerId = ownerId;
        this.$state = state;
        this.$style = style;
        this.$watermarkAlpha = watermarkAlpha;
        this.watermarkColor = watermarkColor;
        this.$watermarkTextColor = watermarkTextColor;
        this.watermarkGravity = watermarkGravity;
    }

    public DualContentLambda(n1_2 state, o2.r_2 style, z2.b watermarkAlpha, String ownerId, long watermarkColor, v2.p_2 watermarkTextColor, int watermarkGravity) {
        this.classId = 1;
        this.$state = state;
        this.$style = style;
        this.$watermarkAlpha = watermarkAlpha;
        this.ownerId = ownerId;
        this.watermarkColor = watermarkColor;
        this.$watermarkTextColor = watermarkTextColor;
        this.watermarkGravity = watermarkGravity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // 0 takes the confirmDialog path; anything else, which the constructors only produce as 1,
        // takes the themedContent path.
        switch (this.classId) {
            case 0:
                // These casts hold because the first constructor stored a String, two y40.a_2
                // values and a k2.c_2 in these fields.
                String state = (String) this.$state;
                y40.a_2 style = (y40.a_2) this.$style;
                y40.a_2 watermarkAlpha = (y40.a_2) this.$watermarkAlpha;
                long color = this.watermarkColor;
                k2.c_2 textColor = (k2.c_2) this.$watermarkTextColor;
                c2.q_2 composer = (c2.q_2) composerArg;
                ((Number) changedArg).intValue();
                // With watermarkGravity 0 the int given to c2.x_2.E is 1; with 2 it is 3.
                int changedFlags = c2.x_2.E(this.watermarkGravity | 1);
                ComponentsKt.confirmDialog(this.ownerId, state, style, watermarkAlpha, color, textColor, composer, changedFlags);
                break;
            default:
                // The second constructor stored n1_2, o2.r_2, z2.b and v2.p_2 in the shared
                // fields, matching these casts.
                n1_2 state2 = (n1_2) this.$state;
                o2.r_2 style2 = (o2.r_2) this.$style;
                z2.b watermarkAlpha2 = (z2.b) this.$watermarkAlpha;
                long color2 = this.watermarkColor;
                v2.p_2 textColor2 = (v2.p_2) this.$watermarkTextColor;
                c2.q_2 composer2 = (c2.q_2) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags2 = c2.x_2.E(this.watermarkGravity | 1);
                CoroutineUtils.themedContent(state2, style2, watermarkAlpha2, this.ownerId, color2, textColor2, composer2, changedFlags2);
                break;
        }
        return a0_2.a;
    }
}
