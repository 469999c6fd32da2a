/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer. The first constructor sets id 0 and stores a ColorFamilyState, three Function1
 * callbacks and a color for d5_2.a. The second sets id 1 and stores two strings, a color, a list
 * and a Function0 for ColorSwatchesKt.HeaderedColorGrid. The fields are typed Object, so invoke
 * casts them back according to id.
 */
package app.colorfamily;

import app.core.BaseFunction;
import app.core.Unit;
import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;
import app.functions.Function0;

import com.google.android.gms.internal.measurement.d5_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColorFamilyContent implements Function2 {
    public final int id;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final long color;
    public final BaseFunction callback;

    public ColorFamilyContent(ColorFamilyState primary,
                       Function1 secondary,
                       Function1 tertiary,
                       Function1 callback,
                       long color,
                       int changed) {
        this.id = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        // The callback must be a BaseFunction, or this cast throws ClassCastException at
        // construction.
        this.callback = (BaseFunction) callback;
        this.color = color;
    }

    public ColorFamilyContent(
            String primary,
            long color,
            String secondary,
            List tertiary,
            Function0 callback,
            int changed
    ) {
        this.id = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.color = color;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Only id 0 takes the first branch and every other value is treated as the grid call, so
        // the field types must match the constructor that set the id.
        switch (this.id) {
            case 0: {
                ColorFamilyState primary = (ColorFamilyState) this.primary;
                Function1 secondary = (Function1) this.secondary;
                Function1 tertiary = (Function1) this.tertiary;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) arg1;
                // Both branches pass updateChangedFlags(1) and never read arg2, so the caller's
                // change flags are not forwarded.
                int updateChangedFlags = ComposerKt.updateChangedFlags(1);
                d5_2.a(primary, secondary, tertiary, callback, color, composer, updateChangedFlags);
                break;
            }
            default: {
                String primary = (String) this.primary;
                String secondary = (String) this.secondary;
                List tertiary = (List) this.tertiary;
                Function0 callback = (Function0) this.callback;
                Composer composer = (Composer) arg1;
                int updateChangedFlags = ComposerKt.updateChangedFlags(1);
                ColorSwatchesKt.HeaderedColorGrid(primary, color, secondary, tertiary, callback, composer, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
