/*
 * Wraps a CompleteProfileViewModel call as a no-argument Action, so a single class can serve
 * several UI callbacks chosen by an integer code.
 */
package app.completeprofile;

import app.core.UnitValue;
import app.functions.Action;

public final class ActionInvoker implements Action {

    // Selects which view model call this action performs.
    public final int action;
    public final CompleteProfileViewModel viewModel;

    /**
     * The view model is held for the action's lifetime, and every invoke returns
     * UnitValue.INSTANCE.
     */
    public ActionInvoker(CompleteProfileViewModel completeProfileViewModel, int i) {
        this.action = i;
        this.viewModel = completeProfileViewModel;
    }

    @Override
    public final Object invoke() {
        // Codes 1, 3 and any unlisted value only dismiss the dialog, and 0 requests exit. Code 2
        // navigates first and then dismisses, so the dialog closes after navigateNext returns.
        switch (this.action) {
            case 0:
                this.viewModel.onExitRequested();
                return UnitValue.INSTANCE;
            case 1:
                this.viewModel.dismissDialog();
                return UnitValue.INSTANCE;
            case 2:
                CompleteProfileViewModel completeProfileViewModel = this.viewModel;
                completeProfileViewModel.navigateNext();
                completeProfileViewModel.dismissDialog();
                return UnitValue.INSTANCE;
            case 3:
                this.viewModel.dismissDialog();
                return UnitValue.INSTANCE;
            default:
                this.viewModel.dismissDialog();
                return UnitValue.INSTANCE;
        }
    }
}
