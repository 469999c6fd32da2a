/*
 * No-argument action over a boolean MutableState and a callback. Cases 0 and 1 set the state to
 * false, then pass the qa or prod string resource id to the callback. Any other classId sets it to
 * true and passes an empty string.
 */
package app.colorupdate;

import com.evdarex.diy.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetLoadingAction implements Function0 {
    public final int classId;
    public final androidx.compose.runtime.MutableState arg0;
    /**
     * Receives an Integer resource id in cases 0 and 1 but a String in the default case, so it
     * must accept both types.
     */
    public final Function1 arg1;

    public SetLoadingAction(androidx.compose.runtime.MutableState mutableState, Function1 function1, int i) {
        this.classId = i;
        this.arg0 = mutableState;
        this.arg1 = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                Boolean boolValueOf = Boolean.valueOf(false);
                // The state is written before the callback runs.
                this.arg0.setValue(boolValueOf);
                Function1 function1 = this.arg1;
                Integer numValueOf = Integer.valueOf(R.string.qa);
                function1.invoke(numValueOf);
                return Unit.INSTANCE;
            case 1:
                Boolean boolValueOf2 = Boolean.valueOf(false);
                this.arg0.setValue(boolValueOf2);
                Function1 function12 = this.arg1;
                Integer numValueOf2 = Integer.valueOf(R.string.prod);
                function12.invoke(numValueOf2);
                return Unit.INSTANCE;
            default:
                Boolean boolValueOf3 = Boolean.valueOf(true);
                this.arg0.setValue(boolValueOf3);
                this.arg1.invoke("");
                return Unit.INSTANCE;
        }
    }
}
