/*
 * Defers a title or subtitle composable. When invoked with a Composer, kind 0 calls
 * ColorToolContent.ColorTitle and every other kind calls ColorSubtitle, each with the stored text
 * and two colors.
 */
package app.colordetail;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorTextContent implements Function2 {
    public final int kind;
    public final String text;
    public final long color;
    public final long backgroundColor;

    public ColorTextContent(String text, long color, long backgroundColor, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.color = color;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only the Composer in o is used; the second invoke argument is ignored by both branches.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // Flags come from the constant 1 here, not from a value supplied at
                    // construction.
                    int flags = c2.x_2.E(1);
                    ColorToolContent.ColorTitle(text, color, backgroundColor, composer, flags);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int flags = c2.x_2.E(1);
                    ColorToolContent.ColorSubtitle(text, color, backgroundColor, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
