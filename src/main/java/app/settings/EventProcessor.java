/*
 * Buffers events, packs them into flush payloads for a flush worker, and sends diagnostic reports
 * through an executor. The third constructor starts a daemon dispatch thread that drains the
 * inbound queue into an EventBuffer and feeds a one-slot payload queue, which a FlushWorker
 * consumes. dispatch, flush and sendDiagnostics all return early once the shared disabled flag is
 * set. flush raises inFlightCount before handing off a payload, and awaitWorkers blocks until that
 * count is back to zero; shutdown waits this way before it sets disabled, stops the workers and
 * closes the event sender.
 */
package app.settings;

import android.net.Uri;

import app.checkout.card.HelperUtils;
import app.internal.DelegatingHolder;
import app.payments.googlepay.DelegatingCallback;

import com.launchdarkly.sdk.ArrayBuilder;
import com.launchdarkly.sdk.ObjectBuilder;

import diagnostic.DiagnosticPayload;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import events.DiagnosticsManager;
import events.DispatchExceptionHandler;
import events.DispatchLoop;
import events.EventBuffer;
import events.EventBus;
import events.FlushPayload;
import events.FlushWorker;
import events.InteractionType;
import events.ScopedWorker;
import events.Subscription;
import events.WelcomeUserContinuation;

import tasks.DelegatingTask;

import threading.WorkerThreadFactory;

import values.Value;
import values.ValueMap;

/**
 * Collects events into buffers and hands flush payloads to worker threads.
 *
 */
public final class EventProcessor {


    /**
     * The fields are typed Object and each method casts them to what the third constructor stores,
     * for example eventsUri to ScopedWorker and diagnosticParams to DelegatingHolder.
     */
    public final Object diagnosticParams;
    public final Object eventsUri;
    public final Object identifyUri;
    public final Object pageUri;
    public final Object trackUri;
    public final Object screenUri;
    /**
     * Flush workers.
     */
    public final Object pendingEvents;
    /**
     * Number of flushes in progress; awaited on shutdown.
     */
    public final Object inFlightCount;
    /**
     * dispatch compares a debug expiry time against this AtomicLong; it starts at 0 and is never
     * updated in this class.
     */
    public final Object lastSendTime;
    /**
     * Once shutdown sets this to true, dispatch, sendDiagnostics and flush return without doing
     * anything.
     */
    public final Object disabled;
    public final Object offline;
    /**
     * Taken from the ScopedWorker; flush skips its batch count update when this is null.
     */
    public final Object diagnosticsManager;
    public final Object executor;

    /**
     * Sets every field except diagnosticParams to Uri.EMPTY and sets diagnosticParams to a new
     * ValueMap; no thread or worker is started.
     */
    public EventProcessor() {
        this.eventsUri = Uri.EMPTY;
        this.identifyUri = Uri.EMPTY;
        this.pageUri = Uri.EMPTY;
        this.trackUri = Uri.EMPTY;
        this.screenUri = Uri.EMPTY;
        this.pendingEvents = Uri.EMPTY;
        this.inFlightCount = Uri.EMPTY;
        this.lastSendTime = Uri.EMPTY;
        this.disabled = Uri.EMPTY;
        this.offline = Uri.EMPTY;
        this.diagnosticsManager = Uri.EMPTY;
        this.executor = Uri.EMPTY;
        this.diagnosticParams = ValueMap.create();

    }

    /**
     * Stores each argument unchanged and starts no threads.
     */
    public EventProcessor(
            Uri eventsUri,
            Uri identifyUri,
            Uri pageUri,
            Uri trackUri,
            Uri screenUri,
            Uri pendingEvents,
            Uri inFlightCount,
            Uri lastSendTime,
            Uri disabled,
            Uri offline,
            Uri diagnosticsManager,
            Uri executor,
            Value diagnosticParams) {

        this.eventsUri = eventsUri;
        this.identifyUri = identifyUri;
        this.pageUri = pageUri;
        this.trackUri = trackUri;
        this.screenUri = screenUri;
        this.pendingEvents = pendingEvents;
        this.inFlightCount = inFlightCount;
        this.lastSendTime = lastSendTime;
        this.disabled = disabled;
        this.offline = offline;
        this.diagnosticsManager = diagnosticsManager;
        this.executor = executor;
        this.diagnosticParams = diagnosticParams;
    }


    /**
     * Keeps the queue in identifyUri and the three enabled flags in pageUri, trackUri and
     * screenUri, starts lastSendTime and inFlightCount at zero, and starts with disabled and
     * offline false.
     */
    public EventProcessor(ScopedWorker processor, ScheduledExecutorService executor, ArrayBlockingQueue queue, AtomicBoolean identifyEnabled, AtomicBoolean pageEnabled, AtomicBoolean trackEnabled, DelegatingHolder diagnostics) {
        this.lastSendTime = new AtomicLong(0);
        this.disabled = new AtomicBoolean(false);
        this.offline = new AtomicBoolean(false);
        this.eventsUri = processor;
        this.identifyUri = queue;
        this.pageUri = identifyEnabled;
        this.trackUri = pageEnabled;
        this.screenUri = trackEnabled;
        this.executor = executor;
        this.diagnosticsManager = processor.diagnosticsManager;
        this.inFlightCount = new AtomicInteger(0);
        this.diagnosticParams = diagnostics;

        // Start up worker to drain event queue and build event payloads
        final WorkerThreadFactory workerTg = new WorkerThreadFactory(1);
        // With a capacity of one, flush can only hand off a payload after the previous one has
        // been taken; otherwise its offer fails.
        final ArrayBlockingQueue<FlushPayload> payloadQueue = new ArrayBlockingQueue<FlushPayload>(1);
        // The dispatch loop gets this processor, the inbound event queue, a fresh EventBuffer
        // sized by processor.capacity, and the payload queue it fills.
        final Thread workerTd = workerTg.newThread(new DispatchLoop(this, queue, new EventBuffer(processor.capacity, diagnostics), payloadQueue));
        // As a daemon, the dispatch thread does not keep the JVM alive after other threads end.
        workerTd.setDaemon(true);
        // Uncaught exceptions from the dispatch loop go to a handler bound to this processor.
        workerTd.setUncaughtExceptionHandler(new DispatchExceptionHandler(this));
        workerTd.start();

        // Flush worker that consumes the payload queue
        this.pendingEvents = new ArrayList<>();
        // The flush worker shares the payload queue, inFlightCount and the thread factory with
        // this processor and gets a callback that wraps it.
        DelegatingCallback callback = new DelegatingCallback(6, this);
        ((ArrayList)this.pendingEvents).add(new FlushWorker(processor, callback, payloadQueue, (AtomicInteger)this.inFlightCount, workerTg, diagnostics));

    }

    /**
     * Order matters here: it waits for in-flight flushes first, then sets disabled so that later
     * calls do nothing, then stops the workers. It blocks for as long as inFlightCount stays above
     * zero.
     */
    public void  shutdown() {
        awaitWorkers();

        ((AtomicBoolean)disabled).set(true);
        ArrayList pendingEvents = (ArrayList)this.pendingEvents;
        // The stopping flag is set before the interrupt, so a worker woken from a blocking wait
        // can see that it should exit.
        for (FlushWorker worker : (ArrayList<FlushWorker>)pendingEvents) {
            worker.stopping.set(true);
            worker.thread.interrupt();
        }

        // An IOException from close is logged at error and debug level and not rethrown, so
        // shutdown still returns normally.
        try {

            ((ScopedWorker)eventsUri).eventSender.close();
        } catch (IOException e) {
            DelegatingHolder logger = (DelegatingHolder)diagnosticParams;
            logger.logError("Unexpected error when closing event sender: {}", (Object)e);
            logger.logDebug(HelperUtils.toErrorResult((Throwable)e));
        }
    }

    /**
     * Events with a null context are dropped. An InteractionType is always added to the summary,
     * but the full event is buffered only when trackEvents is set. A debug copy is added as well
     * while debugEventsUntilDate lies ahead of both lastSendTime and the current time.
     */
    public void  dispatch(final EventBus event, final EventBuffer bucket) {
        if(!((AtomicBoolean)disabled).get()) {
            if(event.context == null)
                return;
            boolean added = true;
            InteractionType throttledEvent = null;
            if(event instanceof InteractionType) {
                InteractionType registration = (InteractionType) event;
                bucket.summarizer.summarizeEvent(registration.creationDate, registration.flagKey, registration.flagVersion, registration.variation, registration.value, registration.defaultValue, registration.context);
                added = registration.trackEvents;
                Long ttlExpiryTime = registration.debugEventsUntilDate;
                if(ttlExpiryTime != null) {
                    long snapshot = ttlExpiryTime;
                    // Example: debugEventsUntilDate = now + 60000 with lastSendTime 0 passes all
                    // three checks, so a debug copy is made; a value of 0 or any past time makes
                    // none.
                    if(snapshot > 0L && snapshot > ((AtomicLong)lastSendTime).get() && snapshot > System.currentTimeMillis()) {
                        throttledEvent = new InteractionType(registration.creationDate, registration.flagKey, registration.context, registration.flagVersion, registration.variation, registration.value, registration.defaultValue, registration.reason, false, null, true);
                    }
                }
            }
            // A sampling ratio of 1 keeps every event, 0 drops it, otherwise one in N is kept
            if(added) {
                // A negative ratio reaches nextLong, which throws IllegalArgumentException. For a
                // ratio of 4, nextLong returns 0 to 3, and the event is kept only on 0.
                long samplingRatio = event.getSamplingRatio();
                if (samplingRatio == 1L || samplingRatio != 0L && ThreadLocalRandom.current().nextLong(samplingRatio) == 0L)
                    bucket.add(event);
            }
            if(throttledEvent != null) {
                // The debug copy gets its own random draw, so it may be kept even when the
                // original event was dropped, and the other way round.
                long samplingRatio = event.getSamplingRatio();
                if (samplingRatio == 1L || samplingRatio != 0L && ThreadLocalRandom.current().nextLong(samplingRatio) == 0L)
                    bucket.add(throttledEvent);
            }
        }
    }

    /**
     * Reads the dropped-event count, stream inits and last batch size, and resets each to zero or
     * empty before the report is built. The report is submitted to the executor, and dataSinceDate
     * moves to now.
     */
    public void sendDiagnostics(EventBuffer bucket) {
        if (((AtomicBoolean)disabled).get()) {
            return;
        }
        long events = bucket.droppedEvents;
        DiagnosticsManager diagnosticsManager = (DiagnosticsManager)this.diagnosticsManager;
        bucket.droppedEvents = 0L;
        long now = System.currentTimeMillis();
        ArrayList inbound;
        // The list is swapped under streamInitsLock, so other threads can append to the new list
        // while the old one is read outside the lock.
        synchronized (diagnosticsManager.streamInitsLock) {
            inbound = diagnosticsManager.streamInits;
            diagnosticsManager.streamInits = new ArrayList<>();
        }
        long lastBatchCount = diagnosticsManager.eventsInLastBatch.getAndSet(0);
        ObjectBuilder diagnostic = DiagnosticPayload.createBaseBuilder("diagnostic", now, diagnosticsManager.diagnosticId);
        diagnostic.put("dataSinceDate", diagnosticsManager.dataSinceDate);
        diagnostic.put("droppedEvents", events);
        // deduplicatedUsers is always reported as 0.
        diagnostic.put("deduplicatedUsers", 0L);
        diagnostic.put("eventsInLastBatch", lastBatchCount);
        ArrayBuilder streamInits = new ArrayBuilder();
        streamInits.a = new ArrayList<>();
        streamInits.b = false;
        // A null list gives an empty streamInits array in the report.
        if (inbound != null) {
            for (Object item : inbound) {
                Subscription init = (Subscription) item;
                ObjectBuilder entry = new ObjectBuilder();
                entry.put("timestamp", init.timestamp);
                entry.put("durationMillis", init.durationMillis);
                entry.put("failed", init.failed);
                streamInits.add(entry.build());
            }
        }
        diagnostic.put("streamInits", streamInits.build());
        DiagnosticPayload eventPayload = new DiagnosticPayload(false, diagnostic.build());
        diagnosticsManager.dataSinceDate = now;
        ((ExecutorService)executor).submit(new DelegatingTask(12, this, eventPayload, false));

    }

    /**
     * Does nothing when disabled or when both the event list and the summarizer are empty. Events
     * are copied into an array, and summaries are taken out of the summarizer, which resets it.
     */
    public void  flush(EventBuffer outbound, ArrayBlockingQueue inFlight) {
        if(((AtomicBoolean)disabled).get() || (outbound.events.isEmpty() && outbound.summarizer.isEmpty()))
            return;

        final EventBus[] eventCopy = new EventBus[outbound.events.size()];
        outbound.events.toArray(eventCopy);

        final List<WelcomeUserContinuation> streamsCopy = outbound.summarizer.getSummariesAndReset();
        final FlushPayload payload = new FlushPayload(eventCopy, streamsCopy);

        // Example: 5 events plus 3 summaries, 2 of them with counters, set eventsInLastBatch to 7;
        // summaries with no counters are not counted.
        if ((DiagnosticsManager)this.diagnosticsManager != null) {
            int nonEmptySummaries = 0;

            for (final WelcomeUserContinuation summary : streamsCopy) {
                if (!summary.counters.isEmpty()) {
                    ++nonEmptySummaries;
                }
            }

            final int contentsCopyLength = payload.events.length + nonEmptySummaries;

            ((DiagnosticsManager)diagnosticsManager).eventsInLastBatch.set(contentsCopyLength);
        }

        ((AtomicInteger)inFlightCount).incrementAndGet();

        // inFlightCount is raised before the offer, so awaitWorkers treats the payload as in
        // progress from the moment it is handed off.
        boolean accepted;

        // offer does not block; it returns false while the one slot is still taken.
        accepted = inFlight.offer(payload);

        // The payload holds its own copies, so the buffer can be emptied once the payload is
        // accepted.
        if (accepted) {
            outbound.events.clear();
            outbound.summarizer.clear();
        } else {
            // On rejection the events stay in the buffer and the summaries are restored, so the
            // next flush sends them again.
            DelegatingHolder diagnostics = (DelegatingHolder)diagnosticParams;
            diagnostics.logDebug("Skipped flushing because all workers are busy");
            outbound.summarizer.restore(payload.summaries);
            // Holding the monitor is needed to call notify; it wakes awaitWorkers so it can check
            // the lowered count.
            synchronized (inFlightCount) {
                ((AtomicInteger)inFlightCount).decrementAndGet();
                ((AtomicInteger)inFlightCount).notify();
            }
        }
    }


    /**
     * Returns only after a notify on inFlightCount finds the count at zero. Interrupts are caught
     * and the wait goes on, so the interrupt status is lost.
     */
    public void awaitWorkers() {
        while (true) {
            try {
                synchronized (inFlightCount) {
                    // The count is checked under the same lock used for waiting, so a notify that
                    // arrives between the check and the wait is not missed.
                    if (((AtomicInteger) inFlightCount).get() == 0) {
                        break;
                    }
                    ((AtomicInteger) inFlightCount).wait();
                }
            } catch (InterruptedException e) {
                // keep waiting until no flush is in progress
            }
        }
    }
}
