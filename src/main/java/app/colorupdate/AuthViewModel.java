/*
 * Holds a signed-in flag for a screen in a state flow that starts as signed out. The constructor
 * stores four services in public fields, creates that flow, and then launches
 * StateUpdateCoroutine, handing it this view model. The state is therefore ready before the
 * coroutine is started.
 */
package app.colorupdate;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i1_2;

import app.accountdeletion.StateUpdateCoroutine;

import app.ui.util3.ApiEnvironment;
import coroutines.Coroutines;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.ui.selection.MultiStateHolder;

import com.evdarex.diy.service.authentication.domain.AuthEvent;
import com.evdarex.diy.service.authentication.domain.AuthStatusMarker;

public final class AuthViewModel extends ViewModel {
    public final AuthStatusMarker loginUseCase;
    public final AuthEvent sessionUseCase;
    public final ApiEnvironment tokenStore;
    public final MultiStateHolder analytics;
    public final MutableStateFlow<LoggedInState> state;

    public AuthViewModel(AuthStatusMarker loginUseCase, AuthEvent sessionUseCase, ApiEnvironment tokenStore,
            MultiStateHolder analytics) {
        this.loginUseCase = loginUseCase;
        this.sessionUseCase = sessionUseCase;
        this.tokenStore = tokenStore;
        this.analytics = analytics;
        // Must be created before the launch below, because the coroutine gets this view model and
        // may read the flow as soon as it runs.
        state = StateFlowKt.MutableStateFlow(new LoggedInState(false));
        // Kind 2 picks the branch of StateUpdateCoroutine that serves this view model, and the
        // launch happens as soon as the view model exists.
        Coroutines.launch(i1_2.d(this), null, null, new StateUpdateCoroutine(this, null, 2), 3);
    }
}
