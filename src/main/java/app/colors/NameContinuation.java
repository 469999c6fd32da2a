/*
 * Continuation for SavedColorsViewModel.update that keeps a String across suspension.
 * invokeSuspend saves the result, sets label's top bit, and re-enters update with null and this
 * continuation.
 */
package app.colors;

public final class NameContinuation extends p40.c_2 {
    public String value;
    public Object result;
    public int label;
    public final SavedColorsViewModel viewModel;

    public NameContinuation(SavedColorsViewModel viewModel, p40.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return viewModel.update(null, this);
    }
}
