/*
 * Stores the arguments of Widgets.showSurface and replays that call when invoked. It takes the
 * composer from the first invoke argument and ignores the second.
 */
package app.ui.components;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.collections.c_2;

public final class ColorLambda implements Function2 {
    public final /* synthetic */ c_2 $content;
    public final /* synthetic */ float $defaultElevation;
    public final /* synthetic */ long $defaultLabelColor;
    public final /* synthetic */ long $disabledLabelColor;
    public final /* synthetic */ c_2 $leftSlot;
    public final /* synthetic */ c_2 $rightSlot;
    public final /* synthetic */ int $$changed;

    /**
     * Parameter order differs from field declaration order. The two longs come first, then the two
     * side slots, the elevation and finally the content slot, which is the order invoke passes
     * them to showSurface.
     */
    public ColorLambda(long j, long j2, c_2 composableLambda, c_2 composableLambda2, float f, c_2 composableLambda3, int i) {
        this.$defaultLabelColor = j;
        this.$disabledLabelColor = j2;
        this.$leftSlot = composableLambda;
        this.$rightSlot = composableLambda2;
        this.$defaultElevation = f;
        this.$content = composableLambda3;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The lowest bit of $$changed is set before x_2.E, so 4 becomes 5 and 5 stays 5.
        Widgets.showSurface(this.$defaultLabelColor, this.$disabledLabelColor, this.$leftSlot, this.$rightSlot, this.$defaultElevation, this.$content, (q_2) obj, x_2.E(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
