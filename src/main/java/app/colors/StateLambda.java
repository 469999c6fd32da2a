/*
 * Composable lambda that calls ColorComposables.showColorSwatch for one color action event. It
 * passes the stored content and protocol functions, the colors and lines values, and stack
 * unchanged. The change flags come from origin | 1 through c2.x_2.E, and the second argument o1 is
 * never read.
 */
package app.colors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2 {
    public final ColorActionEvent action;
    public final Function1 content;
    public final j1.g1_2 colors;
    public final Function1 protocol;
    public final k2.c_2 lines;
    public final int origin;
    public final int stack;

    public StateLambda(ColorActionEvent action, Function1 content, j1.g1_2 colors, Function1 protocol, k2.c_2 lines, int origin, int stack) {
        this.action = action;
        this.content = content;
        this.colors = colors;
        this.protocol = protocol;
        this.lines = lines;
        this.origin = origin;
        this.stack = stack;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        c2.q_2 composer = (c2.q_2) o;
        int changed = c2.x_2.E(origin | 1);
        ColorComposables.showColorSwatch(action, content, colors, protocol, lines, composer, changed, stack);
        return j40.a0_2.a;
    }
}
