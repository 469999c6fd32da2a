/*
 * Draws a Box whose modifier chain starts from ModifierCompanion, feeds horizontalPadding and then
 * verticalPadding into two modifier calls, passes 0.5f through a third, and ends with
 * backgroundColor and the rounded shape. The drawing runs only when the composer's shouldExecute
 * check passes; otherwise the group is skipped.
 */
package app.colorfamily;

import app.core.Unit;
import app.coroutines3.Composer;
import app.graphics.Shapes;
import app.layout.BoxLayout;

import kotlin.jvm.functions.Function2;

import util.fold.ModifierCompanion;

/**
 * Simple composable that creates a spacer with a colored background
 */
public final class ColorSpacerComposable implements Function2 {
    public final float horizontalPadding;
    public final float verticalPadding;
    public final long backgroundColor;

    public ColorSpacerComposable(float horizontalPadding, float verticalPadding, long backgroundColor) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        int changedFlags = (Integer) changed;

        // The check uses the lowest bit of changed and whether its two low bits differ from 2. A
        // value of 2 yields (0, false) and 3 yields (1, true), and a false result leads to
        // skipToGroupEnd.
        if (comp.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            // The Box receives change flags 0, whatever the caller passed.
            BoxLayout.Box(
                    androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.l(
                                    androidx.compose.foundation.layout.c_2.n(
                                            androidx.compose.foundation.layout.c_2.d(
                                                    ModifierCompanion.INSTANCE,
                                                    horizontalPadding
                                            ),
                                            verticalPadding
                                    ),
                                    0.5f
                            ),
                            backgroundColor,
                            Shapes.rounded
                    ),
                    comp,
                    0
            );
        } else {
            comp.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
