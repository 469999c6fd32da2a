/*
 * Runs one of two push-manager actions, chosen by the type fixed at construction, each time a() is
 * called.
 */
package app.coroutines2;

public final class PushActionCallback implements i10.h0_2 {
    public final int type;
    public final com.urbanairship.push.a_2 manager;

    public PushActionCallback(com.urbanairship.push.a_2 pushManager, int kind) {
        this.type = kind;
        this.manager = pushManager;
    }

    @Override
    public final void a() {

        switch (type) {
            case 0:
                // Type 0 calls p and then q on the same manager, in that order. Any other type
                // instead calls the static f with the manager.
                com.urbanairship.push.a_2 current = this.manager;
                current.p();
                current.q();
                break;
            default:
                com.urbanairship.push.a_2.f(this.manager);
                break;
        }
    }
}
