/*
 * Function0 wrapper that runs a stored action and returns Unit. Every branch of the kind switch,
 * cases 0 through 28 and the default, makes the same single call, so any int kind runs the action
 * the same way.
 */
package app.colorupdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int kind;
    /**
     * The wrapped action; a null here is accepted by the constructor but throws
     * NullPointerException when invoke runs.
     */
    public final Function0 action;

    public DelegatingAction(int kind, Function0 action){
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Function0 block = action;
        // Whatever the kind, the action runs exactly once per invoke; an exception from it
        // propagates to the caller and Unit is not returned.
        switch (kind) {
            case 0: block.invoke(); break;
            case 1: block.invoke(); break;
            case 2: block.invoke(); break;
            case 3: block.invoke(); break;
            case 4: block.invoke(); break;
            case 5: block.invoke(); break;
            case 6: block.invoke(); break;
            case 7: block.invoke(); break;
            case 8: block.invoke(); break;
            case 9: block.invoke(); break;
            case 10: block.invoke(); break;
            case 11: block.invoke(); break;
            case 12: block.invoke(); break;
            case 13: block.invoke(); break;
            case 14: block.invoke(); break;
            case 15: block.invoke(); break;
            case 16: block.invoke(); break;
            case 17: block.invoke(); break;
            case 18: block.invoke(); break;
            case 19: block.invoke(); break;
            case 20: block.invoke(); break;
            case 21: block.invoke(); break;
            case 22: block.invoke(); break;
            case 23: block.invoke(); break;
            case 24: block.invoke(); break;
            case 25: block.invoke(); break;
            case 26: block.invoke(); break;
            case 27: block.invoke(); break;
            case 28: block.invoke(); break;
            default: block.invoke(); break;
        }
        return Unit.INSTANCE;
    }
}
