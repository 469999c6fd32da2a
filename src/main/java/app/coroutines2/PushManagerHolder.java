/*
 * Holds one push manager reference, set at construction and never reassigned.
 */
package app.coroutines2;

public final class PushManagerHolder {
    public final com.urbanairship.push.a_2 manager;

    public PushManagerHolder(com.urbanairship.push.a_2 pushManager) {
        this.manager = pushManager;
    }
}
