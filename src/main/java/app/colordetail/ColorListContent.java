/*
 * Holds the arguments for one of two ColorToolContent composables and calls it when invoked with a
 * Composer. Kind 0 treats content as a List and renders ColorList; any other kind treats content
 * as an Integer and renders ColorIndexLabel, each with the stored colors.
 */
package app.colordetail;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorListContent implements Function2 {
    public final int kind;
    public final Object content;
    public final long color;
    public final long backgroundColor;

    public ColorListContent(Object content, long color, long backgroundColor, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.color = color;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    // content must be a List for kind 0; any other non-null object makes this cast
                    // throw ClassCastException.
                    List colors = (List) this.content;
                    Composer composer = (Composer) o;
                    int flags = c2.x_2.E(1);
                    ColorToolContent.ColorList(colors, color, backgroundColor, composer, flags);
                    break;
                }
            default:
                {
                    // content must be an Integer or null for every kind other than 0, and is
                    // passed on without unboxing.
                    Integer value = (Integer) this.content;
                    Composer composer = (Composer) o;
                    int flags = c2.x_2.E(1);
                    ColorToolContent.ColorIndexLabel(value, color, backgroundColor, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
