/*
 * Wraps another zero-argument action and runs it once whenever this one is invoked. The mode
 * chosen at construction selects a switch branch, but every branch, including values outside 0 to
 * 28, makes the same single delegate call and then returns a0_2.a.
 */
package app.colordetail;

import j40.a0_2;

public final class DelegateAction implements y40.a_2 {
    /**
     * Any int is accepted; 5, 28 and -1 all lead to exactly one delegate call.
     */
    public final int mode;
    public final y40.a_2 delegate;

    /**
     * The delegate is stored as given and invoke calls it without a null check, so a null delegate
     * fails on the first invoke rather than here.
     */
    public DelegateAction(int i, y40.a_2 action) {
        this.mode = i;
        this.delegate = action;
    }

    @Override
    public final Object invoke() {
        // Case 0 falls into default, so unlisted values are handled like 0. Each listed case ends
        // with break, so the delegate never runs twice for one invoke.
        switch (this.mode) {
            case 9:
                this.delegate.invoke();
                break;
            case 8:
                this.delegate.invoke();
                break;
            case 7:
                this.delegate.invoke();
                break;
            case 6:
                this.delegate.invoke();
                break;
            case 5:
                this.delegate.invoke();
                break;
            case 4:
                this.delegate.invoke();
                break;
            case 3:
                this.delegate.invoke();
                break;
            case 2:
                this.delegate.invoke();
                break;
            case 1:
                this.delegate.invoke();
                break;
            case 28:
                this.delegate.invoke();
                break;
            case 27:
                this.delegate.invoke();
                break;
            case 26:
                this.delegate.invoke();
                break;
            case 25:
                this.delegate.invoke();
                break;
            case 24:
                this.delegate.invoke();
                break;
            case 23:
                this.delegate.invoke();
                break;
            case 22:
                this.delegate.invoke();
                break;
            case 21:
                this.delegate.invoke();
                break;
            case 20:
                this.delegate.invoke();
                break;
            case 19:
                this.delegate.invoke();
                break;
            case 18:
                this.delegate.invoke();
                break;
            case 17:
                this.delegate.invoke();
                break;
            case 16:
                this.delegate.invoke();
                break;
            case 15:
                this.delegate.invoke();
                break;
            case 14:
                this.delegate.invoke();
                break;
            case 13:
                this.delegate.invoke();
                break;
            case 12:
                this.delegate.invoke();
                break;
            case 11:
                this.delegate.invoke();
                break;
            case 10:
                this.delegate.invoke();
                break;
            case 0:
            default:
                this.delegate.invoke();
        }
        return a0_2.a;
    }
}
