/*
 * Runs submitted tasks one after another on a delegate Executor, submitting the shared runner only
 * when none is marked as queued or running. All queue and state changes happen while synchronized
 * on the queue. A failed submission is undone where possible, and a successful one advances the
 * state from QUEUING to QUEUED.
 */
package concurrency;

import am.k_2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {
    public final ArrayDeque queue;
    public final k_2 runner;
    public SerialState state;
    public long sequence;
    public final Executor delegate;

    public final void execute(Runnable runnable) {
        runnable.getClass();
        long j11;
        al.b bVar;
        synchronized (this.queue) {
            SerialState serialState = this.state;
            // In these states no new runner is submitted; the task just waits in the queue.
            if (serialState == SerialState.RUNNING || serialState == SerialState.QUEUED) {
                this.queue.add(runnable);
                return;
            }
            j11 = this.sequence;
            // Wrapping gives this call its own queue entry, which the failure path below looks for
            // and removes.
            bVar = new al.b(1, runnable);
            this.queue.add(bVar);
            this.state = SerialState.QUEUING;
        }
        try {
            // Submitted outside the lock, so a delegate that runs the runner inline cannot block
            // on the queue monitor.
            this.delegate.execute(this.runner);
        } catch (RuntimeException | Error e11) {
            synchronized (this.queue) {
                SerialState serialState = this.state;
                // The entry is pulled back only while no runner has started, which means it has
                // not yet been taken from the queue.
                boolean removed = (serialState == SerialState.IDLE || serialState == SerialState.QUEUING)
                        && this.queue.removeLastOccurrence(bVar);
                // Errors other than rejection are always rethrown. A rejection is rethrown only
                // when the entry was removed; otherwise it is swallowed, since the task is already
                // in the runner's hands.
                if (!(e11 instanceof RejectedExecutionException) || removed) {
                    throw e11;
                }
                return;
            }
        }
        // An unlocked quick check, repeated under the lock below.
        if (this.state == SerialState.QUEUING) {
            synchronized (this.queue) {
                // The sequence must still equal the value read before submission; otherwise
                // another step changed the state in between, and QUEUED is not set.
                if (this.sequence == j11 && this.state == SerialState.QUEUING) {
                    this.state = SerialState.QUEUED;
                }
            }
        }
    }

    /**
     * Starts IDLE with sequence 0. The getClass calls reject a null executor or runnable.
     */
    public SerialExecutor(Executor executor) {
        SerialState serialState = SerialState.IDLE;
        this.queue = new ArrayDeque();
        this.runner = new k_2(12, this);
        this.state = serialState;
        this.sequence = 0;
        executor.getClass();
        this.delegate = executor;
    }
}
