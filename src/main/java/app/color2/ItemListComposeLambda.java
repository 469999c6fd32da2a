/*
 * Replays stored arguments into ComponentsKt.gridLayout when invoked, with two trailing ints: one
 * built from $tonalElevation and one taken directly from watermarkOffset.
 */
package app.color2;

import j40.a0_2;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

public final class ItemListComposeLambda implements Function2 {
    public final o2.r_2 $state;
    public final int $tonalElevation;
    public final ArrayList $title;
    public final o2.r_2 $watermarkPadding;
    public final int columns;
    public final int watermarkOffset;

    public ItemListComposeLambda(int columns, o2.r_2 state, o2.r_2 watermarkPadding, ArrayList title, int tonalElevation, int watermarkOffset) {
        this.columns = columns;
        this.$state = state;
        this.$watermarkPadding = watermarkPadding;
        this.$title = title;
        this.$tonalElevation = tonalElevation;
        this.watermarkOffset = watermarkOffset;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // Bit 0 of $tonalElevation is forced on before c2.x_2.E (4 becomes 5); the caller's
        // changed value plays no part.
        int changedFlags = c2.x_2.E(this.$tonalElevation | 1);
        // watermarkOffset goes to gridLayout as its final int without change.
        int defaultFlags = this.watermarkOffset;
        c2.q_2 composer = (c2.q_2) composerArg;
        ComponentsKt.gridLayout(this.columns, this.$state, this.$watermarkPadding, this.$title, composer, changedFlags, defaultFlags);
        return a0_2.a;
    }
}
