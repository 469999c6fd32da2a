/*
 * Always runs the given action first. It then casts navBar to t2.l_2 and calls b on it with 8, a
 * flag chosen by kind, and true.
 */
package login;

import j40.Unit;

import y40.Function0;

public final class BottomBarVisibilityAction implements Function0 {
    public final Function0 action;
    public final t2.j_2 navBar;
    public final int kind;

    public BottomBarVisibilityAction(Function0 action, t2.j_2 navBar, int kind) {
        super();
        this.kind = kind;
        this.action = action;
        this.navBar = navBar;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Only kind 0 passes true as the second argument. Kind 1 and every other value pass
            // false, so those two branches behave the same.
            case 0: {
                this.action.invoke();
                // If navBar is some other t2.j_2, the cast throws ClassCastException, and this
                // happens after the action has already run.
                t2.l_2 barState = (t2.l_2) this.navBar;
                barState.b(8, true, true);
                break;
            }
            case 1: {
                this.action.invoke();
                t2.l_2 barState = (t2.l_2) this.navBar;
                barState.b(8, false, true);
                break;
            }
            default: {
                this.action.invoke();
                t2.l_2 barState = (t2.l_2) this.navBar;
                barState.b(8, false, true);
            }
        }

        return Unit.INSTANCE;
    }
}
