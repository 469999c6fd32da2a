/*
 * Dispatches one of several callbacks to a LinkProfileViewModel, selected by an integer id fixed
 * at construction; invoke runs the chosen step and returns a0_2.a. Ids 0 and 1 both clear the
 * error first, and only id 0 then starts a submit coroutine.
 */
package com.evdarex.diy.account.manager.presentation.profile;


import app.color2.DialogData;

import j40.a0_2;


import profile.LinkProfileViewModel;
import profile.SubmitCoroutine;

import kotlinx.coroutines.flow.MutableStateFlow;

import y40.a_2;

public final class ProfileFragmentAction implements a_2 {
    public final int actionId;
    public final LinkProfileViewModel fragment;

    public ProfileFragmentAction(LinkProfileViewModel linkProfileViewModel, int i) {
        this.actionId = i;
        this.fragment = linkProfileViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                LinkProfileViewModel linkProfileViewModel = this.fragment;
                linkProfileViewModel.clearError();
                // A new SubmitCoroutine with argument 1 is built on every invoke and started right
                // away.
                new SubmitCoroutine(1, linkProfileViewModel).start();
                return a0_2.a;
            case 1:
                this.fragment.clearError();
                return a0_2.a;
            case 2:
                // Case 2 and the default branch do the same thing. Each sets errorState to null
                // with a compare-and-set retry, so any id of 2 or more clears it.
                MutableStateFlow stateFlow = this.fragment.errorState;
                // clear the error state
                while (true) {
                    Object value = stateFlow.getValue();
                    DialogData dialogData = (DialogData) value;
                    if (stateFlow.compareAndSet(value, null)) {
                        return a0_2.a;
                    }
                }
            default:
                MutableStateFlow stateFlow2 = this.fragment.errorState;
                while (true) {
                    Object value2 = stateFlow2.getValue();
                    DialogData dialogData2 = (DialogData) value2;
                    if (stateFlow2.compareAndSet(value2, null)) {
                        return a0_2.a;
                    }
                }
        }
    }
}
