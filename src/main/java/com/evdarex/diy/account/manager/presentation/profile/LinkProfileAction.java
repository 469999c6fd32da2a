/*
 * Wraps one of three callbacks for a LinkProfileFragment, chosen by an integer id fixed at
 * construction. invoke runs the matching step against either the fragment's own view model or its
 * session view model, and always returns a0_2.a.
 */
package com.evdarex.diy.account.manager.presentation.profile;

import app.color2.DialogData;

import j40.a0_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import y40.a_2;

public final class LinkProfileAction implements a_2 {
    public final int actionId;
    public final LinkProfileFragment fragment;

    public LinkProfileAction(LinkProfileFragment linkProfileFragment, int i) {
        this.actionId = i;
        this.fragment = linkProfileFragment;
    }

    @Override
    public final Object invoke() {
        // Id 0 clears the view model error and then the session dialog. Id 1 dismisses. Any other
        // id, not only 2, switches the session loading flag off.
        switch (this.actionId) {
            case 0:
                LinkProfileFragment linkProfileFragment = this.fragment;
                linkProfileFragment.getViewModel().clearError();
                MutableStateFlow stateFlow = linkProfileFragment.getSessionViewModel().errorState;
                // clear the dialog state
                while (true) {
                    Object value = stateFlow.getValue();
                    DialogData dialogData = (DialogData) value;
                    // Re-reads and retries until compareAndSet returns true for the pair (value, null).
                    if (stateFlow.compareAndSet(value, null)) {
                        return a0_2.a;
                    }
                }
            case 1:
                this.fragment.getViewModel().dismiss();
                return a0_2.a;
            default:
                this.fragment.getSessionViewModel().setLoading(false);
                return a0_2.a;
        }
    }
}
