/*
 * Holds a subject object, a float size and two flag ints. invoke calls
 * ColorComposables.showPaddedSpacer when dispatchCase is 0, casting subject to Padding, and
 * Widgets.showTextAction for any other value, casting subject to String.
 */
package app.colors;

import kotlin.jvm.functions.Function2;

public final class SizedLambda implements Function2 {
    public final int dispatchCase;
    public final Object subject;
    public final float size;
    public final int extraFlags;
    public final int changedFlags;
    /**
     * subject's runtime type must match dispatchCase, or the cast in invoke throws
     * ClassCastException for a non-null value.
     */
    public SizedLambda(Object subject, float size, int changedFlags, int extraFlags, int dispatchCase) {
        this.dispatchCase = dispatchCase;
        this.subject = subject;
        this.size = size;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(dispatchCase){
            case 0->{
                app.layout.Padding padding = (app.layout.Padding) subject;
                c2.q_2 c = (c2.q_2) composer;
                int changed1 = (Integer)changed;
                // Both branches pass c2.x_2.E(changedFlags | 1) followed by extraFlags unchanged;
                // for example, changedFlags 2 gives E(3).
                int i = c2.x_2.E(changedFlags | 1);
                ColorComposables.showPaddedSpacer(padding, size, c, i, extraFlags);
                return j40.a0_2.a;
            }
            default -> {
                String accentColor = (String) subject;
                c2.q_2 c = (c2.q_2) composer;
                int changed1 = (Integer)changed;
                int i = c2.x_2.E(changedFlags | 1);
                app.ui.components.Widgets.showTextAction(accentColor, size, c,i, extraFlags);
                return j40.a0_2.a;
            }
        }

    }
}
