/*
 * Presents a Callable with a wall-clock due time in milliseconds as a one-shot
 * RunnableScheduledFuture. Cancellation, result and done queries all go to an l_2 future built in
 * the constructor from this object, the Handler and the task. run calls the task and completes the
 * i_2 completer held in pending with its value or its exception. Ordering against other Delayed
 * items uses the time left until the due time.
 */
package concurrency;

import android.os.Handler;

import f4.m;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import o4.i_2;
import o4.l_2;

public final class HandlerScheduledFuture implements RunnableScheduledFuture {
    public final l_2 future;
    /**
     * Holds at most one completer; run takes it out atomically, so the task runs at most once for
     * each completer stored here.
     */
    public final AtomicReference pending = new AtomicReference(null);
    public final long scheduledTime;
    public final Callable task;

    public HandlerScheduledFuture(Handler handler, long j, Callable callable) {
        this.scheduledTime = j;
        this.task = callable;
        // Hands this object, the Handler and the task to m with tag 7, and ke.g_2.r turns that
        // into the future that backs the Future methods.
        this.future = ke.g_2.r(new m(this, handler, callable, 7));
    }

    public final boolean cancel(boolean z) {
        return this.future.cancel(z);
    }

    /**
     * Compares remaining delays in milliseconds, so the item due sooner sorts first.
     */
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        return Long.compare(getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    public final Object get() {
        return this.future.v0.get();
    }

    public final long getDelay(TimeUnit timeUnit) {
        // If the due time is 1500 ms from now, asking in SECONDS gives 1, because convert
        // truncates. Past-due items give negative values.
        return timeUnit.convert(this.scheduledTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    public final boolean isDone() {
        return this.future.v0.isDone();
    }

    public final boolean isPeriodic() {
        return false;
    }

    public final void run() {
        // getAndSet(null) clears the slot before the call. A second run, or a run with no
        // completer stored, does nothing.
        i_2 completer = (i_2) this.pending.getAndSet(null);
        if (completer != null) {
            try {
                completer.b(this.task.call());
            } catch (Exception e11) {
                completer.d(e11);
            }
        }
    }

    public final Object get(long j11, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.v0.get(j11, timeUnit);
    }
}
