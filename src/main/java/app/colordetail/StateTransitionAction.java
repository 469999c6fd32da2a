/*
 * Changes an int state when invoked: mode 0 always writes target, any other mode switches the
 * value between 6 and target.
 */
package app.colordetail;

import androidx.compose.runtime.MutableIntState;

import j40.a0_2;

public final class StateTransitionAction implements y40.a_2 {
    public final int mode;
    public final MutableIntState state;
    public final int target;

    public StateTransitionAction(MutableIntState intState, int n, int n2) {
        this.mode = n2;
        this.state = intState;
        this.target = n;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                this.state.setIntValue(this.target);
                return a0_2.a;
            }
            default: {
                // Example with target 2: a state of 6 becomes 2; a state of 2, or any value other
                // than 6, becomes 6.
                if (this.state.getIntValue() == 6) {
                    this.state.setIntValue(this.target);
                } else {
                    this.state.setIntValue(6);
                }
                return a0_2.a;
            }
        }
    }
}
