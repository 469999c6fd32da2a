/*
 * Click handlers over one Compose MutableState, chosen by kind. Some kinds set the state to true,
 * some set it to false, some flip it, and two set it to null. Each call writes the state once and
 * returns Unit.
 */
package app.colordetail;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggle implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateToggle(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1, 3 and 8 set true; 2, 5 and 7 set false; 4, 6, 9 and the default flip the
        // value; 10 and 11 set null. For example, kind 12 flips the value.
        switch (kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                break;
            case 1:
                this.state.setValue(Boolean.TRUE);
                break;
            case 2:
                this.state.setValue(Boolean.FALSE);
                break;
            case 3:
                this.state.setValue(Boolean.TRUE);
                break;
            case 4:
                {
                    MutableState state = this.state;
                    // Flipping needs a Boolean already in the state; a null there, such as the one
                    // kinds 10 and 11 write, throws NullPointerException on unboxing.
                    state.setValue(!(Boolean) state.getValue());
                    break;
                }
            case 5:
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    break;
                }
            case 7:
                this.state.setValue(Boolean.FALSE);
                break;
            case 8:
                this.state.setValue(Boolean.TRUE);
                break;
            case 9:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    break;
                }
            case 10:
                // Kinds 10 and 11 need a state that accepts null; they are the only kinds that
                // write a value other than a Boolean.
                this.state.setValue(null);
                break;
            case 11:
                this.state.setValue(null);
                break;
            default:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
