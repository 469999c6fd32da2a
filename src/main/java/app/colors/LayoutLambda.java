/*
 * Composable lambda that calls ColorComposables.showViewModelContent again with the stored view
 * model, the z1.u4_2 value, both floats and exclude. It builds the change flags from visible | 1
 * through c2.x_2.E and never reads the second argument o1.
 */
package app.colors;

import kotlin.jvm.functions.Function2;

public final class LayoutLambda implements Function2 {
    public final SavedColorsViewModel panel;
    public final z1.u4_2 work;
    public final float z;
    public final float y;
    public final int visible;
    public final int exclude;

    public LayoutLambda(SavedColorsViewModel panel, z1.u4_2 work, float z, float y, int visible, int exclude) {
        this.panel = panel;
        this.work = work;
        this.z = z;
        this.y = y;
        this.visible = visible;
        this.exclude = exclude;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        c2.q_2 composer = (c2.q_2) o;
        int changed = c2.x_2.E(visible | 1);
        ColorComposables.showViewModelContent(panel, work, z, y, composer, changed, exclude);
        return j40.a0_2.a;
    }
}
