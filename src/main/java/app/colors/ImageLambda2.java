/*
 * Holds two ints, a flag value and one source object, and on invoke passes them to one of three
 * functions chosen by dispatchCase. Each constructor fixes dispatchCase: 2 for a c2.g1_2 source, 0
 * for a y40.a_2 source and 1 for a String source.
 */
package app.colors;

import kotlin.jvm.functions.Function2;

public final class ImageLambda2 implements Function2 {
    public final int dispatchCase;
    public final int width;
    public final int height;
    public final int changedFlags;
    public final Object source;
    /**
     * dispatchCase is always 2 here; the trailing i is not stored.
     */
    public ImageLambda2(int width, int height, int changedFlags, c2.g1_2 source, int i) {
        this.dispatchCase = 2;
        this.width = width;
        this.height = height;
        this.changedFlags = changedFlags;
        this.source = source;
    }

    public ImageLambda2(int width, int height, int changedFlags, y40.a_2 source) {
        this.dispatchCase = 0;
        this.width = width;
        this.height = height;
        this.changedFlags = changedFlags;
        this.source = source;
    }

    public ImageLambda2(int width, int height, String source, int changedFlags) {
        this.dispatchCase = 1;
        this.width = width;
        this.height = height;
        this.changedFlags = changedFlags;
        this.source = source;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(dispatchCase){
            case 1 -> {

                c2.q_2 composer2 = (c2.q_2) composer;
                Integer changedInt = (Integer) changed;
                // In this case the height field supplies the value ORed with 1 for E, so 8 gives
                // E(9). changedFlags travels as showTitle's last parameter, so the two fields swap
                // roles compared with case 0.
                int scheme1 = c2.x_2.E(height | 1);
                app.ui.components.Widgets.showTitle((String)source, width,composer2, scheme1, changedFlags);
                return j40.a0_2.a;
            }

            case 2 -> {


                c2.q_2 composer2 = (c2.q_2) composer;
                Integer changedInt = (Integer) changed;
                // Case 2 passes the fixed E(3073) and hands width, height and changedFlags over as
                // plain parameters.
                int scheme1 = c2.x_2.E(3073);
                com.bumptech.glide.d_2.c(width, height, changedFlags, (c2.g1_2)source, composer2, scheme1);
                return j40.a0_2.a;
            }
            default -> {
                c2.q_2 composer2 =(c2.q_2) composer;
                Integer changedInt = (Integer) changed;
                int scheme1 = c2.x_2.E(changedFlags | 1);
                ColorComposables.showIconButton(width, height, scheme1, composer2, (y40.a_2)source);
                return j40.a0_2.a;
            }
        }

    }
}
