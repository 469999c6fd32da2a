/*
 * Coroutine bodies for a RecommendationsViewModel, with one class serving three cases chosen by
 * $r8$classId: 0 puts the discard-results dialog into the state, 1 reports a screen view named
 * after the current stage, and any other value puts the discard-photo dialog into the state.
 * create builds a fresh instance with the same view model and case number. invoke calls create and
 * then runs invokeSuspend on the result straight away.
 */
package app.norvatra;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import n50.j1_2;

import qx.RecommendationsViewModel;

public final class RecommendationsCoroutine
extends p40.i_2
implements Function2<Object, Object, Object> {
    public final int $r8$classId;
    public final RecommendationsViewModel viewModel;

    public RecommendationsCoroutine(RecommendationsViewModel recommendationsViewModel, Continuation continuation, int n) {
        super(2, continuation);
        this.$r8$classId = n;
        this.viewModel = recommendationsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.$r8$classId) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(object);
                j1_2 stateFlow = this.viewModel.getCoroutineScope();
                while (true) {
                    State state;
                    // The dialog is DiscardDialogs.discardResultsDialog copied with two callbacks:
                    // RecommendationsSideEffect case 1, which dispatches action 13, and case 2,
                    // which clears the dialog again.
                    if (!stateFlow.k(state = (State) stateFlow.getValue(), State.copy$default(state, null, null, null, app.color2.DialogData.copy$default(DiscardDialogs.discardResultsDialog, null, new RecommendationsSideEffect(this.viewModel, 1), new RecommendationsSideEffect(this.viewModel, 2), 79), false, false, false, false, false, null, 1015))) continue;
                    break;
                }
                return j40.a0_2.a;
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(object);
                String string = null;
                // Only LOADER_VISUALIZER and RECOMMENDATIONS name a screen. NO_RECOMMENDATIONS
                // leaves string null, so nothing is reported. Example: in RECOMMENDATIONS the
                // report is "Instant Color Recommendations - Results".
                switch (((State) this.viewModel.getCoroutineScope().getValue()).getMode()) {
                    case LOADER_VISUALIZER: {
                        string = "Instant Color Recommendations - Analysis";
                    }
                    // The break sits outside the braces but still ends the case, so
                    // LOADER_VISUALIZER does not fall into RECOMMENDATIONS.
                    break;
                    case RECOMMENDATIONS: {
                        string = "Instant Color Recommendations - Results";
                    }
                    break;
                    default:
                        break;
                }
                if (string != null) {
                    // The report goes to whatever getClock() returns, through its track method.
                    this.viewModel.getClock().track(new app.analytics.ScreenViewParams(string, null, null, null, null, null, null, 254));
                }
                return j40.a0_2.a;
            }
            default:
        }
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.r(object);
        j1_2 stateFlow = this.viewModel.getCoroutineScope();
        while (true) {
            State state;
            // Same loop as case 0, but with discardPhotoDialog and the callbacks
            // RecommendationsSideEffect 4, which dispatches action 10, and 5, which falls to that
            // class's default and clears the dialog.
            if (!stateFlow.k(state = (State) stateFlow.getValue(), State.copy$default(state, null, null, null, app.color2.DialogData.copy$default(DiscardDialogs.discardPhotoDialog, null, new RecommendationsSideEffect(this.viewModel, 4), new RecommendationsSideEffect(this.viewModel, 5), 79), false, false, false, false, false, null, 1015))) continue;
            break;
        }
        return j40.a0_2.a;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each case rebuilds with its own number, so the new instance runs the same body; the
        // receiver argument is not kept.
        switch (this.$r8$classId) {
            case 0: {
                return new RecommendationsCoroutine(this.viewModel, continuation, 0);
            }
            case 1: {
                return new RecommendationsCoroutine(this.viewModel, continuation, 1);
            }
            default:
        }
        return new RecommendationsCoroutine(this.viewModel, continuation, 2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.$r8$classId) {
            case 0: {
                Continuation continuation = (Continuation) object2;
                RecommendationsCoroutine recommendationsCoroutine = (RecommendationsCoroutine) this.create((kotlinx.coroutines.CoroutineScope) object, continuation);
                kotlin.Unit unit = j40.a0_2.a;
                // invokeSuspend's own return value is discarded, and the Unit value is returned in
                // its place.
                recommendationsCoroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                Continuation continuation = (Continuation) object2;
                // Case 1 casts the receiver to VisualizerStage where the other cases cast to
                // CoroutineScope; either way create ignores it.
                RecommendationsCoroutine recommendationsCoroutine = (RecommendationsCoroutine) this.create((VisualizerStage) object, continuation);
                kotlin.Unit unit = j40.a0_2.a;
                recommendationsCoroutine.invokeSuspend(unit);
                return unit;
            }
            default:
        }
        Continuation continuation = (Continuation) object2;
        RecommendationsCoroutine recommendationsCoroutine = (RecommendationsCoroutine) this.create((kotlinx.coroutines.CoroutineScope) object, continuation);
        kotlin.Unit unit = j40.a0_2.a;
        recommendationsCoroutine.invokeSuspend(unit);
        return unit;
    }
}
