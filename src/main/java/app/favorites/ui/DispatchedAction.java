/*
 * Pairs a no-argument action with an integer kind and runs that action when invoked. Every case of
 * the switch, including default, calls the same wrapped action once. The outcome therefore does
 * not depend on kind, and invoke returns the unit value rather than what the action returned.
 */
package app.favorites.ui;

import y40.a_2;

public final class DispatchedAction implements a_2 {

    public final a_2 getUser;
    public final int switchingField;

    /**
     * Arguments arrive as kind first and action second, and are kept in switchingField and
     * getUser.
     */
    public DispatchedAction(int kind, a_2 action) {
        this.switchingField = kind;
        this.getUser = action;
    }

    @Override
    public final Object invoke() {
        final int kind = this.switchingField;
        final a_2 action = this.getUser;

        // Kinds 0 through 14 and any other value, negatives included, each reach a single
        // action.invoke() call.
        switch (kind) {
            case 0:
                action.invoke();
                break;
            case 1:
                action.invoke();
                break;
            case 2:
                action.invoke();
                break;
            case 3:
                action.invoke();
                break;
            case 4:
                action.invoke();
                break;
            case 5:
                action.invoke();
                break;
            case 6:
                action.invoke();
                break;
            case 7:
                action.invoke();
                break;
            case 8:
                action.invoke();
                break;
            case 9:
                action.invoke();
                break;
            case 10:
                action.invoke();
                break;
            case 11:
                action.invoke();
                break;
            case 12:
                action.invoke();
                break;
            case 13:
                action.invoke();
                break;
            case 14:
                action.invoke();
                break;
            default:
                action.invoke();
        }

        return j40.a0_2.a;
    }
}
