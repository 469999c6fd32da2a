/*
 * Wraps one of two ColorDetailViewModel actions as a no-argument function. Kind 0 returns the
 * repository's current state, and any other kind navigates up through the message bus and returns
 * Unit.
 */
package app.colordetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.imageloading.StateProvider;

public final class LifecycleAction implements Function0 {
    public final int kind;
    public final ColorDetailViewModel arg0;

    public LifecycleAction(ColorDetailViewModel arg0, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ColorDetailViewModel viewModel = this.arg0;
        switch (kind) {
            case 0:
                // The cast requires storeRepo to implement StateProvider, or it throws.
                return ((StateProvider) viewModel.storeRepo).currentState();
            default:
                viewModel.messageBus.navigateUp();
                return Unit.INSTANCE;
        }
    }
}
