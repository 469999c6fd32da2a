package app.account.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i1_2;

import app.ui3.DebugBuildChecker;

import app.colordetail.CoroutineTask;

import k50.c0;

import n50.j1_2;

import resources.ResourceProvider;

import app.version.FeatureFlags;
import app.version.VersionInfo;

/**
 * Starts with the debug flag set to false, then writes the real flag into uiState before the
 * constructor returns.
 */
public final class AccountStateViewModel extends ViewModel {
    public final FeatureFlags repository;
    public final ResourceProvider session;
    public final j1_2 uiState;

    public AccountStateViewModel(FeatureFlags featureFlags, ResourceProvider resourceProvider) {
        this.repository = featureFlags;
        this.session = resourceProvider;
        this.uiState = n50.n_2.c(new QaDashboardState(new VersionInfo(), false));
        c0.A(i1_2.d(this), null, null, new CoroutineTask(this, null, 3), 3);
        j1_2 stateFlowImpl = this.uiState;
        // Retry the compare-and-set until the debug-build flag is stored in the state
        while (true) {
            // The value is re-read on every pass, so an update that lands between the read and k
            // is not overwritten.
            Object value = stateFlowImpl.getValue();
            FeatureFlags debugConfig = this.repository;
            if (stateFlowImpl.k(value, QaDashboardState.copy((QaDashboardState) value, null, ((DebugBuildChecker) debugConfig).isDebugBuild(), 1))) {
                return;
            }
        }
    }

    /** The screen state (uiState), as the account tab collects it. */
    public final j1_2 getState() {
        return this.uiState;
    }

    /**
     * The account tab's events. The only one is a request to read the flags again (the QA dashboard
     * closed), which stores the current debug-build flag the way the constructor does.
     */
    public final void handleIntent(Object event) {
        while (true) {
            Object value = this.uiState.getValue();
            if (this.uiState.k(value, QaDashboardState.copy((QaDashboardState) value, null, ((DebugBuildChecker) this.repository).isDebugBuild(), 1))) {
                return;
            }
        }
    }
}
