/*
 * Forwards a stored edit-mode value and change flags to FavoritesScreenKt.appBarTitle when
 * invoked.
 */
package app.favorites.ui;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import kotlin.jvm.functions.Function2;

public final class ParameterizedContent implements Function2 {

    public final int $changed;
    public final int $isInEditMode;

    public ParameterizedContent(int isInEditMode, int tag, int changed) {
        this.$isInEditMode = isInEditMode;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2)composerArg;
        // The flag passed third is always x_2.E(1), and the stored $changed goes fourth;
        // changedArg is not read.
        int flags = x_2.E(1);
        FavoritesScreenKt.appBarTitle(this.$isInEditMode, composer, flags, this.$changed);
        return j40.a0_2.a;
    }
}
