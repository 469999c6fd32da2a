/*
 * A no-argument action that passes one FeatureTileModel to a stored click handler and returns
 * Unit, so a caller can bind the tile once and trigger it later without arguments.
 */
package app.quavetec;

import app.feature.tiles.FeatureTileModel;

import app.lang.Unit;

import app.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class ClickRunnable implements Function0 {
    /**
     * Chooses the switch branch in invoke; both branches behave the same.
     */
    public final int mode;
    public final Function1 $onClick;
    public final FeatureTileModel $offset;

    public ClickRunnable(Function1 function1, FeatureTileModel featureTileModel, int i) {
        this.mode = i;
        this.$onClick = function1;
        this.$offset = featureTileModel;
    }

    @Override
    public final Object invoke() {
        // Whether mode is 0 or any other value, $onClick runs once with $offset and Unit is
        // returned.
        switch (this.mode) {
            case 0:
                this.$onClick.invoke(this.$offset);
                return Unit.INSTANCE;
            default:
                this.$onClick.invoke(this.$offset);
                return Unit.INSTANCE;
        }
    }
}
