/*
 * Composable lambda that draws SnackbarContent for a stored BaseSnackbar, with a container width,
 * a content height and a dismiss callback.
 */
package app.ui.selection;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import j40.a0_2;

import kotlin.jvm.functions.Function2;

import y40.a_2;

public final class SectionContentLambda implements Function2 {
    public final float $contentHeight;
    public final float $containerWidth;
    public final BaseSnackbar $messageIcon;
    public final a_2 $onDismiss;

    /**
     * The trailing int i is not stored.
     */
    public SectionContentLambda(BaseSnackbar baseSnackbar, float containerWidth, float contentHeight, a_2 onDismiss, int i) {
        this.$messageIcon = baseSnackbar;
        this.$containerWidth = containerWidth;
        this.$contentHeight = contentHeight;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        q_2 composer = (q_2) composerObj;
        ((Integer) changedObj).intValue();
        // The caller's flag value is ignored and x_2.E(1) is always passed.
        SnackbarKt.SnackbarContent(this.$messageIcon, this.$containerWidth, this.$contentHeight, this.$onDismiss, composer, x_2.E(1));
        return a0_2.a;
    }
}
