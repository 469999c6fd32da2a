/*
 * Receives values for a RecommendationsViewModel and folds each one into the view model's uiState;
 * $r8$classId picks the kind of value: 0 takes a BridgeError, 1 a RepositoryOutcome of
 * recommendations, 2 the user's image, and any other value a Boolean. Every state change uses the
 * same loop: read the current State, build a copy, pass both to stateFlow.k, and start over while
 * k returns false. Each case returns j40.a0_2.a.
 */
package app.norvatra;

import androidx.lifecycle.ViewModelKt;

import app.animation.m1_2;

import com.evdarex.diy.color.tools.domain.NoExteriorRecommendations;
import com.evdarex.diy.color.tools.domain.NoRecommendationsAvailable;

import java.util.Collection;
import java.util.List;

import k50.c0;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

import n50.j1_2;

public final class RecommendationsCollector
implements n50.j_2 {
    public final int $r8$classId;
    public final RecommendationsViewModel viewModel;

    public RecommendationsCollector(RecommendationsViewModel recommendationsViewModel, int n) {
        this.$r8$classId = n;
        this.viewModel = recommendationsViewModel;
    }

    @Override
    public final Object h(Object object, Continuation continuation) {
        switch (this.$r8$classId) {
            case 0: {
                app.dalroren.BridgeError bridgeError = (app.dalroren.BridgeError)object;
                la0.b logger = la0.d_2.a;
                String simpleName = RecommendationsViewModel.class.getSimpleName();
                app.dalroren.ErrorCode errorCode;
                String message;
                // The message is null both when no error arrives and when the error has no code,
                // so the log line is written either way.
                if (bridgeError != null && (errorCode = bridgeError.code) != null) {
                    message = errorCode.message();
                } else {
                    message = null;
                }
                logger.b(m1_2.l(simpleName, ": emitted error is ", message));
                // A null error is only logged; neither the state nor the offline handler changes.
                if (bridgeError != null) {
                    app.dalroren.ErrorCode errorCode2 = bridgeError.code;
                    // If an error arrives with a null code, getClass() throws NullPointerException
                    // here, before any dialog is chosen.
                    errorCode2.getClass();
                    app.dalroren.ErrorCode exteriorDisabled = app.dalroren.ErrorCode.ExteriorDisabledError;
                    RecommendationsViewModel recommendationsViewModel = this.viewModel;
                    // exterior-disabled and jumpstart errors show no dialog
                    if (errorCode2 != exteriorDisabled && errorCode2 != app.dalroren.ErrorCode.JumpstartError) {
                        // The dialog is a copy of genericError with RecommendationsSideEffect case
                        // 3, which dispatches action 14, passed as its second argument.
                        app.color2.DialogData dialogData = app.color2.DialogData.copy$default(state.NotificationStyle.genericError, null, new RecommendationsSideEffect(recommendationsViewModel, 3), null, 111);
                        j1_2 stateFlow = recommendationsViewModel.uiState;
                        while (true) {
                            State state;
                            if (!stateFlow.k(state = (State)stateFlow.getValue(), State.copy$default(state, null, null, null, dialogData, false, false, false, false, false, null, 1015))) continue;
                            break;
                        }
                    }
                    ((offline.OfflineHandler)recommendationsViewModel.offlineHandler).reset();
                }
                return j40.a0_2.a;
            }
            case 1: {
                outcome.RepositoryOutcome repositoryOutcome = (outcome.RepositoryOutcome)object;
                boolean isSuccess = repositoryOutcome instanceof repository.result.Success;
                tracking.TrackingEvent trackingEvent = null;
                RecommendationsViewModel recommendationsViewModel = this.viewModel;
                if (isSuccess) {
                    bridge.RecommendationsPayload payload = (bridge.RecommendationsPayload)((repository.result.Success)repositoryOutcome).value;
                    // An empty colour list is only logged, and the state keeps what it had.
                    if (!((Collection)payload.colors).isEmpty()) {
                        Object colors = payload.colors;
                        // A non-empty list goes to SceneAnalysisContinuation through c0.A in the
                        // view model's scope; this collector does not touch the state on success.
                        c0.A(ViewModelKt.getViewModelScope(recommendationsViewModel), null, null, new app.scenes.SceneAnalysisContinuation(recommendationsViewModel, (List)colors, null), 3);
                    } else {
                        la0.d_2.a.b(RecommendationsViewModel.class.getSimpleName().concat(": emitting empty recs"));
                    }
                } else {
                    if (!(repositoryOutcome instanceof repository.result.Failure)) {
                        // Success and Failure are the only outcomes handled; any other
                        // RepositoryOutcome subtype throws here.
                        throw new NoWhenBranchMatchedException();
                    }
                    Throwable error = ((repository.result.Failure)repositoryOutcome).error;
                    // Example: NoExteriorRecommendations sends a TypeDispatcher(18) event and sets
                    // noExterior to true; NoRecommendationsAvailable sends an ErrorEvent and
                    // leaves it false; any other error sends no event but still updates the state.
                    boolean noExterior = error instanceof NoExteriorRecommendations;
                    if (noExterior) {
                        trackingEvent = new app.serial.TypeDispatcher(18);
                    } else if (error instanceof NoRecommendationsAvailable) {
                        trackingEvent = new events.ErrorEvent(18, (byte)0);
                    }
                    if (trackingEvent != null) {
                        ((analytics.AnalyticsLogger)recommendationsViewModel.analyticsLogger).firebaseAnalytics.a("error_notification", trackingEvent.params());
                    }
                    j1_2 stateFlow = recommendationsViewModel.uiState;
                    while (true) {
                        State state;
                        // Every failure writes k40.c0.u0 in the first slot, true in the fifth slot
                        // and noExterior in the sixth.
                        if (!stateFlow.k(state = (State)stateFlow.getValue(), State.copy$default(state, k40.c0.u0, null, null, null, true, noExterior, false, false, false, null, 974))) continue;
                        break;
                    }
                }
                return j40.a0_2.a;
            }
            case 2: {
                app.image.UserImage userImage = (app.image.UserImage)object;
                j1_2 stateFlow = this.viewModel.uiState;
                while (true) {
                    State state;
                    if (!stateFlow.k(state = (State)stateFlow.getValue(), State.copy$default(state, null, null, userImage, null, false, false, false, false, false, null, 1019))) continue;
                    break;
                }
                return j40.a0_2.a;
            }
            default: 
        }
        // The default case reaches this point after the switch. The value must be a Boolean:
        // another type throws ClassCastException, and null throws NullPointerException on
        // unboxing.
        boolean bl = (Boolean)object;
        j1_2 stateFlow = this.viewModel.uiState;
        while (true) {
            State state;
            if (!stateFlow.k(state = (State)stateFlow.getValue(), State.copy$default(state, null, null, null, null, false, false, false, bl, false, null, 895))) continue;
            break;
        }
        return j40.a0_2.a;
    }
}
