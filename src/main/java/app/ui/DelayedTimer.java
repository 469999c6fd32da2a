/*
 * Schedules a task once after a delay that can be paused and resumed, keeping the unspent part of
 * the delay. start posts the task on a Handler, pause cancels it and shrinks remainingDelay, and
 * subclasses supply onFire.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.coroutines2.DispatchRunnable;

public abstract class DelayedTimer {
    public final Handler handler;
    public final long initialDelay;
    public long remainingDelay;
    public long elapsed;
    public long startTime;
    public boolean running;
    public final DispatchRunnable task = new DispatchRunnable(10, this);

    public DelayedTimer(long initialDelay) {
        this.initialDelay = initialDelay;
        this.remainingDelay = initialDelay;
        // The Handler uses the calling thread's Looper, or the main Looper when that thread has
        // none.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        this.handler = new Handler(looper);
    }

    public abstract void onFire();

    public final void start() {
        if (this.running) return;
        this.running = true;
        this.startTime = SystemClock.elapsedRealtime();
        // A delay of zero or less posts the task at once instead of delaying it.
        if (this.remainingDelay > 0L) {
            this.handler.postDelayed(this.task, this.remainingDelay);
        } else {
            this.handler.post(this.task);
        }
    }

    public final void pause() {
        if (!this.running) return;
        // Example: a 5000 ms delay started at 1000 and paused at 3000 leaves 3000 ms for the next
        // start. Math.max keeps the rest at zero or more.
        this.elapsed += SystemClock.elapsedRealtime() - this.startTime;
        this.running = false;
        this.handler.removeCallbacks(this.task);
        // Keep the rest of the delay for the next start
        this.remainingDelay = Math.max(0, this.remainingDelay - (SystemClock.elapsedRealtime() - this.startTime));
    }
}
