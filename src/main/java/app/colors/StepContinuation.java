/*
 * Continuation for SavedColorsViewModel.save that keeps two strings across suspension.
 * invokeSuspend stores the result, sets label's top bit, and re-enters the static save with null
 * arguments and this continuation.
 */
package app.colors;

public final class StepContinuation extends p40.c_2 {
    public String firstValue;
    public String secondValue;
    public Object result;
    public int label;
    public final SavedColorsViewModel viewModel;

    public StepContinuation(SavedColorsViewModel viewModel, p40.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return SavedColorsViewModel.save(viewModel, null, null, this);
    }
}
