/*
 * Dispatches one of six callbacks to a RegisterViewModel, chosen by an integer id set at
 * construction; invoke performs that step and returns a0_2.a. Ids 0 and 2 only clear the error, 3
 * and 4 both call onSubmitClicked, and any id of 5 or more resets passwordErrors.
 */
package com.evdarex.diy.account.manager.presentation.register;

import androidx.lifecycle.i1_2;

import app.color2.DialogData;

import j40.a0_2;

import k50.c0;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.account.RegisterSocialAccountSuspendLambda;
import app.account.RegisterViewModel;

import y40.a_2;

public final class RegisterFlowAction implements a_2 {
    public final int actionId;
    public final RegisterViewModel fragment;

    public RegisterFlowAction(RegisterViewModel registerViewModel, int i) {
        this.actionId = i;
        this.fragment = registerViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.fragment.clearError();
                return a0_2.a;
            case 1:
                RegisterViewModel registerViewModel = this.fragment;
                // Passes a new RegisterSocialAccountSuspendLambda for this view model to c0.A,
                // together with i1_2.d of the view model, and then clears the error.
                c0.A(i1_2.d(registerViewModel), null, null, new RegisterSocialAccountSuspendLambda(0, registerViewModel), 3);
                registerViewModel.clearError();
                return a0_2.a;
            case 2:
                this.fragment.clearError();
                return a0_2.a;
            case 3:
                this.fragment.onSubmitClicked();
                return a0_2.a;
            case 4:
                this.fragment.onSubmitClicked();
                return a0_2.a;
            default:
                // Reads passwordErrors and then compareAndSets it to null. If another writer
                // changed the value in between, the compare fails and the loop reads again.
                MutableStateFlow stateFlow = this.fragment.passwordErrors;
                // clear the password error state
                while (true) {
                    Object value = stateFlow.getValue();
                    DialogData dialogData = (DialogData) value;
                    if (stateFlow.compareAndSet(value, null)) {
                        return a0_2.a;
                    }
                }
        }
    }
}
