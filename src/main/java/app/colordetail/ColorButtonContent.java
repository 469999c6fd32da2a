/*
 * Wraps one ColorToolContent.ColorActionButton call as a Function2, so it can be invoked later
 * with a Composer. The call reuses the text, colors, click handler and changed value captured at
 * construction.
 */
package app.colordetail;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ColorButtonContent implements Function2 {
    public final String text;
    public final long color;
    public final long backgroundColor;
    public final Function0 onClick;
    public final int changed;

    public ColorButtonContent(String text, long color, long backgroundColor, Function0 onClick, int changed) {
        this.text = text;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The low bit is set on the stored changed value before it goes through c2.x_2.E; for
        // example, changed 4 becomes 5, and changed 5 stays 5.
        int flags = c2.x_2.E(changed | 1);
        ColorToolContent.ColorActionButton(text, color, backgroundColor, onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
