/*
 * Adapts a no-argument function to Runnable so it can be handed to any API that takes a Runnable;
 * run invokes the stored function once and returns.
 */
package app.ads.view;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable implements Runnable {

    public final int $arity;
    public final Function0 action;

    public DispatchRunnable(int i, Function0 function0) {
        this.$arity = i;
        this.action = function0;
    }

    @Override
    public final void run() {
        // Every case, default included, makes the same no-argument invoke call, so $arity picks a
        // branch but not the behavior.
        switch(this.$arity) {
            case 0:{
                this.action.invoke();
                return;
            }
            case 1:{
                this.action.invoke();
                return;
            }
            case 2:{
                this.action.invoke();
                return;
            }
            case 3:{
                this.action.invoke();
                return;
            }
            default:{
                this.action.invoke();
                return;
            }
        }
    }
}
