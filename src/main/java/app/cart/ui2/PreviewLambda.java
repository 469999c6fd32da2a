/*
 * Renders one of two previews for an EllipsesValues. Mode 0 draws a Box sized from dotSize and
 * styled with ColorDefaults.dotColor and RectangleShapes.rectangle, while mode 1 delegates to
 * placeholderRows. The constructor overload used picks the mode, and the second constructor's int
 * is not stored.
 */
package app.cart.ui2;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import lang.Unit;

import kotlin.jvm.functions.Function2;

import util.fold.Modifier;
import util.fold.ModifierCompanion;

import app.theme.ColorDefaults;

import shapes.RectangleShapes;

import layouts.BoxLayout;

public final class PreviewLambda implements Function2 {

    public final int mode;
    public final EllipsesValues ellipses;

    public PreviewLambda(EllipsesValues ellipses) {
        this.mode = 0;
        this.ellipses = ellipses;
    }

    public PreviewLambda(EllipsesValues ellipses, int dummy) {
        this.mode = 1;
        this.ellipses = ellipses;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        int currentMode = mode;
        Composer composer = (Composer) o1;
        // The cast is to Integer rather than Number, so a caller passing another Number type gets
        // a ClassCastException. A null value fails on intValue in either branch.
        Integer intValue = (Integer) o2;

        switch (currentMode) {
            case 0: {
                int value = intValue.intValue();
                // draws a single dot, or skips when nothing changed
                if (composer.shouldExecute(value & 0x00000001, (value & 3) != 2)) {
                    Modifier modifier = androidx.compose.foundation.layout.c_2.j(ModifierCompanion.defaultModifier, ellipses.dotSize);
                    BoxLayout.Box(androidx.compose.foundation.a_2.b(
                            modifier,
                            ColorDefaults.dotColor,
                            RectangleShapes.rectangle
                    ), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                intValue.intValue(); // unused
                int changed = ComposerKt.updateChangedFlags(1);
                CartComposablesKt.placeholderRows(ellipses, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
