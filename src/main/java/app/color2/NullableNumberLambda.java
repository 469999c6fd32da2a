/*
 * Renders the subtitle of a DialogData through ComponentsKt.subtitleText when one is set. Both
 * classId branches run the same steps and differ only in the int keys they give to composer.W.
 */
package app.color2;

import j40.a0_2;
import kotlin.jvm.functions.Function2;

public final class NullableNumberLambda implements Function2 {
    public final int classId;
    public final DialogData $watermarkTextOverlay;

    public NullableNumberLambda(DialogData watermarkTextOverlay, int classId) {
        this.classId = classId;
        this.$watermarkTextOverlay = watermarkTextOverlay;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed = ((Number) changedArg).intValue();
        switch (this.classId) {
            case 0:
                c2.q_2 composer = (c2.q_2) composerArg;
                // The first argument is bit 0 of changed, and the second is false only when the
                // low two bits equal 2, so changed 2 gives (0, false) and changed 3 gives (1,
                // true).
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    Number number = this.$watermarkTextOverlay.getSubtitle();
                    // A null subtitle skips subtitleText; each outcome passes its own W key, one
                    // apart, and both paths then reach composer.p(false).
                    if (number == null) {
                        composer.W(-1915446971);
                    } else {
                        // The subtitle Number is read as an int and handed with the composer to
                        // e3.c_2.A, whose result feeds subtitleText.
                        int resId = number.intValue();
                        composer.W(-1915446970);
                        ComponentsKt.subtitleText(e3.c_2.A(resId, composer), composer, 0);
                    }
                    composer.p(false);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            default:
                c2.q_2 composer2 = (c2.q_2) composerArg;
                if (composer2.N(changed & 1, (changed & 3) != 2)) {
                    Number number2 = this.$watermarkTextOverlay.getSubtitle();
                    if (number2 == null) {
                        composer2.W(968080911);
                    } else {
                        int resId2 = number2.intValue();
                        composer2.W(968080912);
                        ComponentsKt.subtitleText(e3.c_2.A(resId2, composer2), composer2, 0);
                    }
                    composer2.p(false);
                    break;
                } else {
                    composer2.Q();
                    break;
                }
        }
        return a0_2.a;
    }
}
