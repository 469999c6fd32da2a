/*
 * Runs one of three callbacks on the fragment's view models, chosen by kind. Kind 0 calls
 * setSubmitEnabled(true) and kind 1 calls setLoading(false) on the password view model. Any other
 * kind calls the entry view model's onBackPressed and then sets the password view model's
 * errorState to null.
 */
package login;

import com.evdarex.diy.account.manager.presentation.login.PasswordEntryFragment;

import kotlin.Unit;

import app.color2.DialogData;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

public final class PasswordEntryAction implements Function0 {
    public final PasswordEntryFragment fragment;
    public final int kind;

    public PasswordEntryAction(PasswordEntryFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.fragment.getPasswordViewModel().setSubmitEnabled(true);
                break;
            case 1:
                this.fragment.getPasswordViewModel().setLoading(false);
                break;
            default:
                PasswordEntryFragment fragment = this.fragment;
                // onBackPressed runs before the error is cleared. If it throws, errorState keeps
                // its dialog.
                fragment.getEntryViewModel().onBackPressed();
                MutableStateFlow errorFlow = fragment.getPasswordViewModel().errorState;

                Object previous;
                Object next;
                // The compare-and-set repeats until it wins. Because next is always null, the loop
                // ends with no error set, whatever value it replaced.
                do {
                    previous = errorFlow.getValue();
                    DialogData dialog = (DialogData)previous;
                    next = null;
                } while(!errorFlow.compareAndSet(previous, next));
        }

        return Unit.INSTANCE;
    }
}
