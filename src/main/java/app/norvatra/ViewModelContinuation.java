/*
 * Resume frame for RecommendationsViewModel.performWork: on resume it stores the result, sets the
 * sign bit of label and calls performWork again with this view model, null and itself.
 */
package app.norvatra;

public final class ViewModelContinuation
extends p40.c_2 {
    public Object result;
    public int label;
    public final RecommendationsViewModel viewModel;

    public ViewModelContinuation(RecommendationsViewModel recommendationsViewModel, p40.c_2 continuation) {
        super(continuation);
        this.viewModel = recommendationsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return RecommendationsViewModel.performWork(this.viewModel, null, this);
    }
}
