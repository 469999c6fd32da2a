/*
 * Routes each Runnable by an integer mode fixed at construction. The modes go to a thread pool, to
 * objects with a post method, to an inline runner with a depth limit, to a scheduler reached
 * through nested fields, or to a plain Executor with the task wrapped. The untyped target field
 * holds whatever object the chosen mode casts it to, so mode and target must be paired to match.
 */
package concurrency;

import android.os.Looper;

import com.google.android.gms.internal.measurement.g0_2;

import app.support.m;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.measurement.r1_2;
import app.measurement.u1_2;
import app.measurement.x2_2;

public final class ExecutorDispatcher implements Executor {
    public static volatile ExecutorDispatcher instance;
    /**
     * Chooses the branch in execute; each value expects target to hold the type that branch casts
     * to.
     */
    public final int mode;
    public Object target;

    public ExecutorDispatcher(int i11, Object obj) {
        this.mode = i11;
        this.target = obj;
    }

    /**
     * Undoes one increment made by mode 3 in execute. A missing count reads as 0. When the count
     * drops to 0, the thread's entry is removed instead of storing 0, so a depth of 1 becomes no
     * entry at all.
     */
    public final void decrement() {
        ThreadLocal threadLocal = (ThreadLocal) this.target;
        Integer num = (Integer) threadLocal.get();
        if (num == null) {
            num = 0;
        }
        int intValue = num.intValue() - 1;
        if (intValue == 0) {
            threadLocal.remove();
        } else {
            threadLocal.set(intValue);
        }
    }

    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ((ExecutorService) this.target).execute(runnable);
                return;
            case 1:
                ((g0_2) this.target).post(runnable);
                return;
            case 2:
                ((m8.b) this.target).c.post(runnable);
                return;
            // Counts how deeply execute calls nest on the current thread, using the ThreadLocal
            // held in target.
            case 3:
                ThreadLocal threadLocal = (ThreadLocal) this.target;
                Integer num = (Integer) threadLocal.get();
                if (num == null) {
                    num = 0;
                }
                // A first call on a thread goes from null to 1. A task that calls execute again
                // raises the count to 2, and so on. The 16th nested level is the first one handed
                // to p8.b.c.a.
                int intValue = num.intValue() + 1;
                threadLocal.set(intValue);
                try {
                    // Run inline until the nesting depth gets too deep, then hand off
                    if (intValue <= 15) {
                        runnable.run();
                    } else {
                        p8.b.c.a.execute(runnable);
                    }
                    return;
                } finally {
                    // Runs even when the task throws, so the depth never stays raised after an
                    // exception.
                    decrement();
                }
            // Reaches the r1_2 through the v0 and A0 fields and passes it to u1_2.l before giving
            // it the task with M.
            case 4:
                r1_2 scheduler = ((u1_2) ((x2_2) this.target).v0).A0;
                u1_2.l(scheduler);
                scheduler.M(runnable);
                return;
            // Any other mode wraps the task in al.b with tag 4 before handing it to the Executor
            // in target.
            default:
                ((Executor) this.target).execute(new al.b(4, runnable));
                return;
        }
    }

    /**
     * Builds target itself: mode 1 makes a g0_2 on the main Looper, mode 3 leaves target null, and
     * every other mode gets a fixed pool of two threads from thread factory m(1).
     */
    public ExecutorDispatcher(int i11) {
        this.mode = i11;
        switch (i11) {
            case 1:
                g0_2 mainHandler = new g0_2(Looper.getMainLooper(), 5, false);
                Looper.getMainLooper();
                this.target = mainHandler;
                return;
            case 3:
                return;
            default:
                this.target = Executors.newFixedThreadPool(2, new m(1));
                return;
        }
    }
}
