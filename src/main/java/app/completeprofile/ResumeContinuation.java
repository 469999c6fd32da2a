/*
 * Continuation for CompleteProfileViewModel.handleNextStep. When resumed, it stores the result,
 * flags its label and calls handleNextStep again with itself, so the suspended step continues from
 * where it left off.
 */
package app.completeprofile;

import app.continuations.SuspendContinuation;

public final class ResumeContinuation extends SuspendContinuation {

    public Object result;
    public int label;
    public final CompleteProfileViewModel viewModel;

    public ResumeContinuation(CompleteProfileViewModel completeProfileViewModel, SuspendContinuation continuation) {
        super(continuation);
        this.viewModel = completeProfileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return CompleteProfileViewModel.handleNextStep(this.viewModel, null, this);
    }
}
