/*
 * Shared toggle for the forced-error debug screens: implementers supply a ForceErrorState flow, an
 * error type and an ErrorCatalog. toggleError reads isOverriding. When it is on, toggleError
 * clears the catalog's error state and records false. When it is off, it puts this error type into
 * the catalog and records true.
 */
package app.colorupdate;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.config2.ErrorCatalog;
import app.config2.ServiceOverrideConfig;

import app.ui3.DebugBuildChecker;

public interface ToggleStateHandler {

    StateFlow getState();

    ServiceOverrideConfig getErrorType();

    ErrorCatalog getErrorCatalog();

    // Flips the forced error override and records the new flag in the state.
    default void toggleError() {
        if (((ForceErrorState) ((MutableStateFlow) getState()).getValue()).isOverriding) {
            ErrorCatalog catalog = getErrorCatalog();
            // The catalog is changed only on debug builds; on other builds only the state's flag
            // flips.
            if (((DebugBuildChecker) catalog.errorSource).isDebugBuild()) {
                catalog.errorState.setValue(null);
            }
            StateFlow flow = getState();
            MutableStateFlow mutable;
            Object value;
            do {
                mutable = (MutableStateFlow) flow;
            } while (!mutable.compareAndSet(value = mutable.getValue(), ForceErrorState.copy((ForceErrorState) value, false)));
        } else {
            ErrorCatalog catalog = getErrorCatalog();
            ServiceOverrideConfig errorType = getErrorType();
            if (((DebugBuildChecker) catalog.errorSource).isDebugBuild()) {
                catalog.errorState.setValue(errorType);
            }
            StateFlow flow = getState();
            MutableStateFlow mutable;
            Object value;
            do {
                mutable = (MutableStateFlow) flow;
            } while (!mutable.compareAndSet(value = mutable.getValue(), ForceErrorState.copy((ForceErrorState) value, true)));
        }
    }
}
