/*
 * Draws ScreenComponents.CardContent from the two ints, graphic and color fixed at construction.
 * The scope argument is ignored, the last argument is always 0, and the result is always
 * j40.a0_2.a.
 */
package app.colors;

/** Content slot of a card, drawn through {@link ScreenComponents#CardContent}. */
public final class CardContentLambda implements y40.d_2 {
    public final int first;
    public final int second;
    public final a3.g_2 graphic;
    public final long color;

    public CardContentLambda(int first, int second, a3.g_2 graphic, long color) {
        this.first = first;
        this.second = second;
        this.graphic = graphic;
        this.color = color;
    }

    @Override
    public final Object a(Object scopeArg, Object composerArg, Object changedArg) {
        c2.q_2 composer = (c2.q_2) composerArg;
        int changed = (Integer) changedArg;
        // (changed & 0x11) != 16 is false only when bit 0x10 is set and bit 1 is clear. For
        // example, 16 gives false, while 17 or 0 give true.
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            ScreenComponents.CardContent(first, second, graphic, color, composer, 0);
        } else {
            composer.Q();
        }
        return j40.a0_2.a;
    }
}
