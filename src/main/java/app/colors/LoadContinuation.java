/*
 * Continuation state for SavedColorsViewModel.load. invokeSuspend stores the result, sets the top
 * bit of label, and resumes load with this same object.
 */
package app.colors;

public final class LoadContinuation extends p40.c_2 {
    public Object result;
    public int label;
    public final SavedColorsViewModel viewModel;

    public LoadContinuation(SavedColorsViewModel viewModel, p40.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return viewModel.load(this);
    }
}
