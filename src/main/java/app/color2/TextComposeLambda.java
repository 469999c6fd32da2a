/*
 * Backs two composable calls with one class: the first constructor sets classId 0 and records
 * arguments for ComponentsKt.optionItem, and the second sets classId 1 and records arguments for
 * CartComposablesKt.productInfoCard. $associateBy and $textAlign are shared by both and cast back
 * to each branch's types in invoke.
 */
package app.color2;

import app.cart.ui2.CartComposablesKt;
import j40.a0_2;
import kotlin.jvm.functions.Function2;
import x3.q0_2;

public final class TextComposeLambda implements Function2 {
    public final Object $associateBy;
    public final int classId;
    /**
     * Declared as j40.e_2 yet filled with a y40.a_2 or a k2.c_2, so both of those types must be
     * assignable to j40.e_2 for the constructors to compile.
     */
    public final j40.e_2 $textAlign;
    public final long $watermarkRotation;
    public final String ownerId;
    public final int watermarkColor;

    public TextComposeLambda(String ownerId, q0_2 associateBy, long watermarkRotation, y40.a_2 textAlign, int watermarkColor) {
        this.classId = 0;
        this.ownerId = ownerId;
        this.$associateBy = associateBy;
        this.$watermarkRotation = watermarkRotation;
        this.$textAlign = textAlign;
        this.watermarkColor = watermarkColor;
    }

    /**
     * changed is not stored; this branch later uses a fixed flags constant instead.
     */
    public TextComposeLambda(long watermarkRotation, String ownerId, String associateBy, int watermarkColor, k2.c_2 textAlign, int changed) {
        this.classId = 1;
        this.$watermarkRotation = watermarkRotation;
        this.ownerId = ownerId;
        this.$associateBy = associateBy;
        this.watermarkColor = watermarkColor;
        this.$textAlign = textAlign;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                ((Number) changedArg).intValue();
                String ownerId = this.ownerId;
                q0_2 associateBy = (q0_2) this.$associateBy;
                long rotation = this.$watermarkRotation;
                y40.a_2 textAlign = (y40.a_2) this.$textAlign;
                c2.q_2 composer = (c2.q_2) composerArg;
                // In branch 0, watermarkColor only supplies the flags: with bit 0 set, 4 becomes
                // 5.
                int changedFlags = c2.x_2.E(this.watermarkColor | 1);
                ComponentsKt.optionItem(ownerId, associateBy, rotation, textAlign, composer, changedFlags);
                break;
            default:
                ((Number) changedArg).intValue();
                long rotation2 = this.$watermarkRotation;
                String ownerId2 = this.ownerId;
                String associateBy2 = (String) this.$associateBy;
                // In branch 1 the same field is forwarded as productInfoCard's fourth argument
                // instead, and the flags come from the constant 24577.
                int watermarkColor = this.watermarkColor;
                k2.c_2 content = (k2.c_2) this.$textAlign;
                c2.q_2 composer2 = (c2.q_2) composerArg;
                int changedFlags2 = c2.x_2.E(24577);
                CartComposablesKt.productInfoCard(rotation2, ownerId2, associateBy2, watermarkColor, content, composer2, changedFlags2);
                break;
        }
        return a0_2.a;
    }
}
