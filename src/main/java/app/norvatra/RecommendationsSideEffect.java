/*
 * No-argument callbacks bound to a RecommendationsViewModel, with $r8$classId picking the effect:
 * 0 returns the uploader's current state; 1, 3 and 4 dispatch actions 13, 14 and 10; and 2 and
 * every other value clear the dialog with the retrying copy loop.
 */
package app.norvatra;

import n50.j1_2;

import qx.RecommendationsViewModel;

public final class RecommendationsSideEffect
implements y40.a_2 {
    public final int $r8$classId;
    public final RecommendationsViewModel viewModel;

    public RecommendationsSideEffect(RecommendationsViewModel recommendationsViewModel, int n) {
        this.$r8$classId = n;
        this.viewModel = recommendationsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
             // default is written first, but it still takes only numbers with no label of their
             // own, such as the 5 that RecommendationsCoroutine passes.
             default: {
                j1_2 stateFlow = this.viewModel.getCoroutineScope();
                while (true) {
                    State state;
                    if (!stateFlow.k(state = (State)stateFlow.getValue(), State.copy$default(state, null, null, null, null, false, false, false, false, false, null, 1015))) continue;
                    break;
                }
                return j40.a0_2.a;
            }
            case 2: {
                j1_2 stateFlow = this.viewModel.getCoroutineScope();
                while (true) {
                    State state;
                    if (!stateFlow.k(state = (State)stateFlow.getValue(), State.copy$default(state, null, null, null, null, false, false, false, false, false, null, 1015))) continue;
                    break;
                }
                return j40.a0_2.a;
            }
            case 1: {
                RecommendationsViewModel.dispatchAction(this.viewModel, 13);
                return j40.a0_2.a;
            }
            case 4: {
                RecommendationsViewModel.dispatchAction(this.viewModel, 10);
                return j40.a0_2.a;
            }
            case 3: {
                RecommendationsViewModel.dispatchAction(this.viewModel, 14);
                return j40.a0_2.a;
            }
            // Case 0 has an empty body and falls out of the switch to the return below. It is the
            // only case whose result is not j40.a0_2.a.
            case 0: 
        }
        return ((app.imageloading.StateProvider) this.viewModel.getUploader()).currentState();
    }
}
