/*
 * Function2 that redraws DebugScreenKt.LocaleClickableRow with a locale, a content lambda, a
 * label, a value and a defaults mask fixed at construction, using the Composer given as the first
 * argument. The second argument must be a non-null Integer. The result is always Unit.
 */
package app.colorupdate;

import java.util.Locale;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.coroutines3.x_2;

import kotlin.Unit;

public final class LocalizedFunction implements Function2 {
    public final Locale locale;
    public final Function2 content;
    public final String label;
    public final String value;
    public final int changed;
    public final int defaults;

    public LocalizedFunction(Locale locale, Function2 content, String label, String value, int changed, int defaults) {
        this.locale = locale;
        this.content = content;
        this.label = label;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The stored changed bits are ORed with 1 and passed through x_2.E, while the defaults
        // mask is passed on as stored.
        int flags = x_2.E(this.changed | 1);
        DebugScreenKt.LocaleClickableRow(
            this.locale,
            this.content,
            this.label,
            this.value,
            composer,
            flags,
            this.defaults
        );
        return Unit.INSTANCE;
    }
}
