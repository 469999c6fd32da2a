/*
 * Captures the arguments for FavoritesScreenKt.emptyOrNonEmptyBody and replays them each time it
 * is invoked, returning the unit value.
 */
package app.favorites.ui;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import kotlin.jvm.functions.Function2;

import y40.a_2;

public final class ButtonBarContent implements Function2 {
    public final boolean showSecondary;
    public final boolean enabled;
    public final a_2 onPrimary;
    public final boolean showPrimary;
    public final a_2 onSecondary;
    public final int changed;
    public final int label;

    /**
     * Parameter order here differs from the field declaration order; invoke passes them in this
     * constructor order, so keep the two in step.
     */
    public ButtonBarContent(boolean showPrimary, boolean showSecondary, boolean enabled, int label, a_2 onPrimary, a_2 onSecondary, int changed) {
        this.showPrimary = showPrimary;
        this.showSecondary = showSecondary;
        this.enabled = enabled;
        this.label = label;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer)changedArg).intValue();
        // The stored changed value gets its lowest bit set before x_2.E, so changed 6 is passed on
        // as 7 and changed 1 stays 1.
        FavoritesScreenKt.emptyOrNonEmptyBody(this.showPrimary, this.showSecondary,
                this.enabled, this.label,
                this.onPrimary, this.onSecondary, (q_2)composer, x_2.E(this.changed | 1));
        return j40.a0_2.a;
    }
}
