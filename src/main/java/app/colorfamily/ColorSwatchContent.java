/*
 * Stores a color string, a size and a click action, and when invoked with a Composer passes them
 * to ModifierCompat.swatchContent together with updateChangedFlags(1).
 */
package app.colorfamily;

import app.core.Unit;
import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;
import app.functions.Function0;
import app.parcel.util.ModifierCompat;

import kotlin.jvm.functions.Function2;

public final class ColorSwatchContent implements Function2 {
    public final String color;
    public final float size;
    public final Function0 onClick;

    public ColorSwatchContent(String color, float size, Function0 onClick, int onClickInt) {
        this.color = color;
        this.size = size;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        // The flags are fixed at 1 here and are not taken from the second invoke argument.
        int updateChangedFlags = ComposerKt.updateChangedFlags(1);
        ModifierCompat.swatchContent(color, size, onClick, comp, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
