/*
 * Wraps a float and a changedFlags value so invoke can call one of two float-taking functions:
 * ColorComposables.showSpacer when dispatchCase is 0, or android.support.v4.media.session.a_2.c
 * for any other value. Both receive c2.x_2.E(changedFlags | 1); for example, changedFlags 4 gives
 * E(5).
 */
package app.colors;

import kotlin.jvm.functions.Function2;

public final class FloatLambda implements Function2 {
    public final int dispatchCase;
    public final float value;
    public final int changedFlags;
    /**
     * The parameter order is changedFlags, dispatchCase, value, which differs from the field
     * order.
     */
    public FloatLambda(int changedFlags, int dispatchCase, float value) {
        this.dispatchCase = dispatchCase;
        this.value = value;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(dispatchCase){
            case 0->{
                c2.q_2 c = (c2.q_2) composer;
                int changed1 = (Integer)changed;
                int i = c2.x_2.E(changedFlags | 1);
                ColorComposables.showSpacer(value,c,i);
                return j40.a0_2.a;
            }
            default -> {
                c2.q_2 c = (c2.q_2) composer;
                int changed1 = (Integer)changed;
                int i = c2.x_2.E(changedFlags | 1);
                android.support.v4.media.session.a_2.c(value, c, i);
                return j40.a0_2.a;
                }
        }

    }
}
