/*
 * A Runnable that changes the pending or current field of a ConsentController, with the action
 * chosen by the kind given at construction.
 */
package app.measurement;

import java.util.Objects;

public final class ResetTask implements Runnable{
    public final ConsentController target;
    public final int kind;

    public ResetTask(ConsentController owner, int kind) {
        this.kind = kind;
        // Both branches do the same thing: a null owner throws NullPointerException before target
        // is set.
        switch (this.kind){
            case 1:
                Objects.requireNonNull(owner);
                this.target = owner;
                break;
            default:
                Objects.requireNonNull(owner);
                this.target = owner;
                break;
        }
    }

    // Kind 0 promotes the pending value to current; any other kind clears the pending value.
    @Override
    public final void run() {
        switch (this.kind){
            case 0:
                // Copies the reference, so current and pending then point at the same object.
                this.target.current = this.target.pending;
                break;
            default:
                this.target.pending = null;
                break;
        }
    }
}
