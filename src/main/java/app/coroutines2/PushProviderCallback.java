/*
 * Implements t20.e_2 without adding methods of its own, and keeps only the push manager given at
 * construction.
 */
package app.coroutines2;

public final class PushProviderCallback implements t20.e_2 {
    public final com.urbanairship.push.a_2 manager;

    public PushProviderCallback(com.urbanairship.push.a_2 pushManager) {
        this.manager = pushManager;
    }
}
