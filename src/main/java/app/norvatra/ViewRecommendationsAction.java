/*
 * Fragment-side actions for the recommendations view, picked by $r8$classId: 0 dispatches action
 * 10 to the fragment's view model, 1 dispatches action 6, and any other value rewrites uiState
 * with the same copy RecommendationsSideEffect uses to clear the dialog. Each case reads the view
 * model through getViewModel() when invoked, not when constructed.
 */
package app.norvatra;

import com.evdarex.diy.feature.recommendations.presentation.recommendations.CustomRecommendationsViewFragment;

import n50.j1_2;

public final class ViewRecommendationsAction
implements y40.a_2 {
    public final int $r8$classId;
    public final CustomRecommendationsViewFragment fragment;

    public ViewRecommendationsAction(CustomRecommendationsViewFragment customRecommendationsViewFragment, int n) {
        this.$r8$classId = n;
        this.fragment = customRecommendationsViewFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                CustomRecommendationsViewFragment customRecommendationsViewFragment = this.fragment;
                // Action 10 is also what RecommendationsSideEffect case 4 dispatches, the callback
                // attached to the discard-photo dialog.
                RecommendationsViewModel.dispatchAction(customRecommendationsViewFragment.getViewModel(), 10);
                return j40.a0_2.a;
            }
            case 1: {
                CustomRecommendationsViewFragment customRecommendationsViewFragment = this.fragment;
                RecommendationsViewModel.dispatchAction(customRecommendationsViewFragment.getViewModel(), 6);
                return j40.a0_2.a;
            }
            default:
        }
        // retry until the dialog is cleared from the current state
        j1_2 stateFlow = this.fragment.getViewModel().uiState;
        while (true) {
            State state;
            if (!stateFlow.k(state = (State)stateFlow.getValue(), State.copy$default(state, null, null, null, null, false, false, false, false, false, null, 1015))) continue;
            break;
        }
        return j40.a0_2.a;
    }
}
