/*
 * Composable two-argument lambda that draws one element at a given size, chosen by kind: 0 draws a
 * camera button and 1 an external-link button, both wired to the stored click callback, while any
 * other kind draws a swatch for a SelectUiModel.
 */
package findcolor;

import app.cart.ui2.CartComposablesKt;
import compose.ChangedFlags;
import app.coroutines3.Composer;
import app.scoring.SelectUiModel;

import core.Unit;

import kotlin.jvm.functions.Function2;

import functions.Function0;

public final class LandingLambda implements Function2 {
    public final int kind;
    public final float size;
    /**
     * Holds a Function0 for kinds 0 and 1 and a SelectUiModel for the swatch kind; a mismatch
     * fails with ClassCastException when invoked.
     */
    public final Object argument;

    public LandingLambda(float f, Function0 function0, int changed, int i) {
        this.kind = i;
        this.size = f;
        this.argument = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                FindColorScreens.cameraButton(size, (Function0) argument, composer, ChangedFlags.update(3073));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                FindColorScreens.externalLinkButton(size, (Function0) argument, composer, ChangedFlags.update(3073));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CartComposablesKt.drawSwatch((SelectUiModel) argument, size, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always builds the swatch kind, so the model lands in argument.
     */
    public LandingLambda(SelectUiModel selectUiModel, float f, int changed) {
        this.kind = 2;
        this.argument = selectUiModel;
        this.size = f;
    }
}
