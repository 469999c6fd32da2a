/*
 * Function0 that calls setAuthVersion on its FeatureFlagViewModel: kind 0 sets 2.0.0 and any other
 * kind sets 1.25.0. Either way the version is saved and the reopen snack bar is shown.
 */
package app.colorupdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VersionSetter implements Function0 {
    public final int kind;
    public final FeatureFlagViewModel viewModel;

    public VersionSetter(FeatureFlagViewModel viewModel, int kind){
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
    switch(kind) {
        case 0:
            this.viewModel.setAuthVersion("2.0.0");
            break;
        default:
            this.viewModel.setAuthVersion("1.25.0");
        }

        return Unit.INSTANCE;
    }
}
