/*
 * Plugs ErrorCatalog's maxOrdersError entry into ToggleStateHandler, whose toggleError flips the
 * override. This class supplies the catalog, that fixed error type and a ForceErrorState created
 * with false and the entry's description.
 */
package app.colorupdate;

import androidx.lifecycle.ViewModel;

import app.config2.ErrorCatalog;
import app.config2.ServiceOverrideConfig;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MaxOrdersViewModel extends ViewModel implements ToggleStateHandler {
    public final ErrorCatalog errorCatalog;
    public final ServiceOverrideConfig errorType;
    public final MutableStateFlow state;

    public MaxOrdersViewModel(ErrorCatalog errorCatalog) {
        this.errorCatalog = errorCatalog;
        // A static entry shared by all instances, so every MaxOrdersViewModel forces the same
        // configuration object.
        errorType = ErrorCatalog.maxOrdersError;
        state = StateFlowKt.MutableStateFlow(new ForceErrorState(false, errorType.description));
    }

    @Override
    public final ServiceOverrideConfig getErrorType() {
        return errorType;
    }

    @Override
    public final ErrorCatalog getErrorCatalog() {
        return errorCatalog;
    }

    @Override
    public final StateFlow getState() {
        return state;
    }
}
