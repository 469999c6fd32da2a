/*
 * Captures a long, two ints and one items object. On invoke it calls one of three functions picked
 * by dispatchCase, which each constructor fixes: 0 for a ResourceCache, 1 for a List and 2 for a
 * y40.a_2. Which int feeds c2.x_2.E differs by case.
 */
package app.colors;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class MultiLambda implements Function2 {
    public final int dispatchCase;
    public final int changedFlags;
    public final int index;
    /**
     * Holds a ResourceCache, a List or a y40.a_2 depending on the constructor, and invoke casts it
     * to match dispatchCase.
     */
    public final Object items;
    public final long color;
    public MultiLambda(int changedFlags, int index, app.codec.ResourceCache positionScheme1, long color, int i) {
        this.dispatchCase = 0;
        this.changedFlags = changedFlags;
        this.index = index;
        this.items = positionScheme1;
        this.color = color;
    }

    public MultiLambda(long color, int changedFlags, List items, int index) {
        this.dispatchCase = 1;
        this.color = color;
        this.changedFlags = changedFlags;
        this.items = items;
        this.index = index;
    }

    public MultiLambda(int changedFlags, long color, y40.a_2 positionScheme1, int extraFlags, int index) {
        this.dispatchCase = 2;
        this.changedFlags = changedFlags;
        this.color = color;
        this.items = positionScheme1;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(dispatchCase){
            case 1 ->  {
                List colors = (List) items;
                c2.q_2 composer2 = (c2.q_2) composer;
                Integer changedInt = (Integer) changed;
                // Case 1 feeds index | 1 to E, so index 2 gives E(3), and passes changedFlags to
                // SwatchRow as an ordinary parameter.
                int scheme1 = c2.x_2.E(index | 1);
                swatches.SwatchRowKt.SwatchRow(color, changedFlags,colors,composer2, scheme1);

                return j40.a0_2.a;
            }

            case 2 -> {
                y40.a_2 colors = (y40.a_2) items;
                c2.q_2 composer2 = (c2.q_2) composer;
                Integer changedInt = (Integer) changed;
                // Cases 2 and 0 use the fixed E(1) and pass both changedFlags and index as plain
                // parameters.
                int scheme1 = c2.x_2.E(1);
                app.ui.components.Widgets.showActionButton(changedFlags, color, colors, composer2, scheme1, index);
                return j40.a0_2.a;
            }
            default -> {
                app.codec.ResourceCache colors = (app.codec.ResourceCache) items;
                c2.q_2 composer2 = (c2.q_2) composer;
                Integer changedInt = (Integer) changed;
                int scheme1 = c2.x_2.E(1);
                ColorComposables.showColorImageCard(changedFlags,index, colors, color, composer2, scheme1);
                return j40.a0_2.a;

            }
        }


    }
}
