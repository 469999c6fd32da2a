package app.colordetail;

import app.coroutines3.g1_2;

import j40.a0_2;

public final class StateTransitionAction implements y40.a_2 {
    public final int mode;
    public final g1_2 state;
    public final int target;

    /**
     * Argument order: n is the target and n2 is the mode.
     */
    public StateTransitionAction(g1_2 intState, int n, int n2) {
        this.mode = n2;
        this.state = intState;
        this.target = n;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Mode 0 always sets target.
                this.state.j(this.target);
                return a0_2.a;
            }
            default: {
                // Other modes toggle: from 6 the state goes to target, and from any other value it
                // goes to 6.
                if (this.state.h() == 6) {
                    this.state.j(this.target);
                } else {
                    this.state.j(6);
                }
                return a0_2.a;
            }
        }
    }
}
