/*
 * Composable lambda that calls a snackbar screen again with a stored r0_2 value and content
 * offset. Variant 0 calls SnackbarScreen and any other value calls SnackbarScreenEntry. Both pass
 * x_2.E of $navigateBack with bit 1 set, followed by $changed.
 */
package app.ui.selection;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import j40.a0_2;

import kotlin.jvm.functions.Function2;

import n50.r0_2;

public final class ContentSlotContent implements Function2 {
    public final int variant;
    public final int $changed;
    public final float $contentOffset;
    public final r0_2 $isVisible;
    public final int $navigateBack;

    /**
     * navigateBack is an int flag value: with navigateBack 4, x_2.E receives 5. changed is
     * forwarded unchanged as the final argument.
     */
    public ContentSlotContent(r0_2 stateFlow, float contentOffset, int navigateBack, int changed, int variant) {
        this.variant = variant;
        this.$isVisible = stateFlow;
        this.$contentOffset = contentOffset;
        this.$navigateBack = navigateBack;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        q_2 composer = (q_2) composerObj;
        ((Integer) changedObj).intValue();
        switch (variant) {
            case 0:
                int updateChangedFlags = x_2.E(this.$navigateBack | 1);
                SnackbarKt.SnackbarScreen(this.$isVisible, this.$contentOffset, composer, updateChangedFlags, this.$changed);
                return a0_2.a;
            default:
                int updateChangedFlags2 = x_2.E(this.$navigateBack | 1);
                SnackbarKt.SnackbarScreenEntry(this.$isVisible, this.$contentOffset, composer, updateChangedFlags2, this.$changed);
                return a0_2.a;
        }
    }
}
