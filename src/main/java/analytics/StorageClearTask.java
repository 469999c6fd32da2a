/*
 * Clears stored keys for one of two owners, picked by kind. Kind 0 acts unless the owner's d
 * accepts y0: it launches a c1_2 job on the owner's n and removes the associated-identifiers key.
 * Any other kind clears the tags key and the pending audience updates unless d accepts z0. It then
 * always calls j(). Each removal runs under that owner's lock or monitor.
 */
package analytics;

import app.colorupdate.c1_2;

import app.payments.googlepay.d0_2;
import app.payments.googlepay.g0_2;
import app.payments.googlepay.h0_2;

import java.util.concurrent.locks.ReentrantLock;

import k50.c0;

public final class StorageClearTask implements h0_2 {
    public final int kind;
    public final i10.s_2 item;
    public final d0_2 storage;

    public StorageClearTask(i10.s_2 item, d0_2 storage, int i) {
        this.kind = i;
        this.item = item;
        this.storage = storage;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs item to be an l_2. Any other type throws ClassCastException here.
                l_2 subscription = (l_2) this.item;
                d0_2 storage = this.storage;
                if (!subscription.d.d(g0_2.y0)) {
                    c0.A(subscription.n, null, null, new c1_2(subscription, null, 13), 3);
                    // Holding m's monitor serializes the removal with other code synchronized on
                    // the same object.
                    synchronized (subscription.m) {
                        storage.p("com.urbanairship.analytics.ASSOCIATED_IDENTIFIERS");
                    }
                    break;
                }
                break;
            default:
                t20.n_2 interactionType = (t20.n_2) this.item;
                d0_2 storage2 = this.storage;
                if (!interactionType.d.d(g0_2.z0)) {
                    ReentrantLock reentrantLock = interactionType.m;
                    reentrantLock.lock();
                    // The finally block releases the lock even if p throws.
                    try {
                        storage2.p("com.urbanairship.push.TAGS");
                    } finally {
                        reentrantLock.unlock();
                    }
                    com.google.firebase.messaging.t_2 audienceStore = interactionType.g;
                    ReentrantLock audienceLock = (ReentrantLock) audienceStore.y0;
                    audienceLock.lock();
                    try {
                        ((d0_2) audienceStore.v0).p("com.urbanairship.channel.PENDING_AUDIENCE_UPDATES");
                    } finally {
                        audienceLock.unlock();
                    }
                }
                // This runs whether or not the clearing above was skipped.
                interactionType.j();
                break;
        }
    }
}
