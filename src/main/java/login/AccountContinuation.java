/*
 * Keeps the resume state for PasswordEntryViewModel.handleRegistrationResult. The fields hold
 * values across a suspension, and invokeSuspend calls that method again with this object.
 */
package login;

import com.evdarex.diy.service.authentication.domain.AuthState;

public final class AccountContinuation extends p40.c_2 {
    public final PasswordEntryViewModel viewModel;
    public int attempt;
    public Object result;
    public int label;
    public AuthState account;

    public AccountContinuation(PasswordEntryViewModel viewModel, p40.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of label and leaves its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.handleRegistrationResult(null, this);
    }
}
