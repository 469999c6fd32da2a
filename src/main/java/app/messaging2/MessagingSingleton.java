/*
 * Keeps one process-wide instance, created on the first getInstance call using double-checked
 * locking.
 */
package app.messaging2;

import com.google.firebase.messaging.t_2;

public abstract class MessagingSingleton {
    public static volatile t_2 instance;
    public static final Object lock = new Object();

    // Lazily creates the shared instance, guarded by the lock.
    public static t_2 getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // The check is repeated under the lock so that two threads which both saw null do
                // not each build an instance.
                if (instance == null) {
                    instance = new t_2(21);
                }
            }
        }
        return instance;
    }
}
