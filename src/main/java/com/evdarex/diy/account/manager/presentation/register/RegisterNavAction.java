/*
 * Dispatches one of four callbacks to a NewAccountPasswordViewModel, selected by an integer id
 * fixed at construction; invoke runs that step and returns a0_2.a. Ids 0 and 2 only clear the
 * error, and any id of 3 or more resets passwordError to null.
 */
package com.evdarex.diy.account.manager.presentation.register;

import com.evdarex.diy.R;

import app.color2.DialogData;

import j40.a0_2;

import k40.q_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.account.NewAccountPasswordViewModel;

import y40.a_2;

public final class RegisterNavAction implements a_2 {
    public final int actionId;
    public final NewAccountPasswordViewModel fragment;

    public RegisterNavAction(NewAccountPasswordViewModel newAccountPasswordViewModel, int i) {
        this.actionId = i;
        this.fragment = newAccountPasswordViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.fragment.clearError();
                return a0_2.a;
            case 1:
                NewAccountPasswordViewModel newAccountPasswordViewModel = this.fragment;
                // Pops the back stack with q_2.c applied to the login entry graph id, and only
                // afterwards clears the error.
                newAccountPasswordViewModel.navigator.popBackStackIds(q_2.c(R.id.loginEntryNavGraph));
                newAccountPasswordViewModel.clearError();
                return a0_2.a;
            case 2:
                this.fragment.clearError();
                return a0_2.a;
            default:
                MutableStateFlow stateFlow = this.fragment.passwordError;
                // clear the password error state
                while (true) {
                    // The loop retries when compareAndSet fails because the value changed after
                    // getValue.
                    Object value = stateFlow.getValue();
                    DialogData dialogData = (DialogData) value;
                    if (stateFlow.compareAndSet(value, null)) {
                        return a0_2.a;
                    }
                }
        }
    }
}
