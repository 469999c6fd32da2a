/*
 * On invoke, runs one VerifyEmailViewModel action picked by the caseIndex fixed at construction: 0
 * requests exit, 1 and 2 hand a VerifyEmailResumeCoroutine with mode 0 or 2 to c0.A, and 3 or any
 * other value dismisses.
 */
package app.completeprofile;

import androidx.lifecycle.i1_2;

import k50.c0;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NavigationAction implements Function0 {
    public final int caseIndex;
    public final VerifyEmailViewModel viewModel;

    public NavigationAction(VerifyEmailViewModel verifyEmailViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = verifyEmailViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        VerifyEmailViewModel verifyEmailViewModel = this.viewModel;
        switch (i) {
            case 0:
                verifyEmailViewModel.onExitRequested();
                break;
            case 1:
                // Cases 1 and 2 differ only in the mode argument given to
                // VerifyEmailResumeCoroutine.
                c0.A(i1_2.d(verifyEmailViewModel), null, null, new VerifyEmailResumeCoroutine(verifyEmailViewModel, null, 0), 3);
                break;
            case 2:
                c0.A(i1_2.d(verifyEmailViewModel), null, null, new VerifyEmailResumeCoroutine(verifyEmailViewModel, null, 2), 3);
                break;
            case 3:
                verifyEmailViewModel.dismiss();
                break;
            default:
                verifyEmailViewModel.dismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
