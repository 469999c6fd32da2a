/*
 * Captures every argument of Widgets.showCard except the composer, and on invoke repeats that call
 * with the composer cast from the first invoke argument. The second invoke argument is ignored,
 * and the flag ints come from the stored fields.
 */
package app.ui.components;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class ButtonLambda implements Function2 {
    public final /* synthetic */ int $labelRes;
    public final /* synthetic */ Widgets $style;
    public final /* synthetic */ long $color;
    public final /* synthetic */ long $contentColor;
    public final /* synthetic */ float $width;
    public final /* synthetic */ float $height;
    public final /* synthetic */ Function0 $onClick;
    public final /* synthetic */ Widgets $selectedStyle;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$default;

    public ButtonLambda(int i, Widgets widgets, long j, long j2, float f, float f2, Function0 function0, Widgets widgets2, int i2, int i3) {
        this.$labelRes = i;
        this.$style = widgets;
        this.$color = j;
        this.$contentColor = j2;
        this.$width = f;
        this.$height = f2;
        this.$onClick = function0;
        this.$selectedStyle = widgets2;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // $$changed | 1 forces the lowest bit on before x_2.E, so a stored 0 becomes 1 and a
        // stored 6 becomes 7. $$default is passed through unchanged, and the argument order here
        // must match showCard's parameter list.
        Widgets.showCard(this.$labelRes, this.$style, this.$color, this.$contentColor, this.$width, this.$height, this.$onClick, this.$selectedStyle, (q_2) obj, x_2.E(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
