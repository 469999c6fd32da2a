/*
 * Waits out a schedule's delay and then prepares it, in one of two modes chosen by which
 * constructor is used. Kind 0 sleeps for the computed delay shortened by DELAY_OFFSET and prepares
 * once. Kind 1 sleeps for the full delay and then loops. Each pass of that loop suspends until the
 * activity, current-state and ready conditions hold, then prepares, and the loop stops once the
 * engine reports the schedule complete or the scope ends. Cancellation is checked between every
 * step.
 */
package app.automation

import app.schedules.Schedule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield

internal class ScheduleTicker private constructor(
    private val kind: Int,
    private val job: Schedule?,
    private val engine: ChannelRegistry,
    private val delay: Long,
) : suspend (CoroutineScope) -> Unit {

    /**
     * This order of parameters selects kind 1. A null job makes invoke return without doing
     * anything.
     */
    constructor(job: Schedule?, engine: ChannelRegistry, delay: Long) : this(1, job, engine, delay)

    /**
     * This order of parameters selects kind 0. The job is non-null here, which is what the later
     * job!! relies on.
     */
    constructor(engine: ChannelRegistry, job: Schedule, delay: Long) : this(0, job, engine, delay)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                scope.ensureActive()
                val job = job!!
                // Subtracting the offset means this mode wakes earlier than kind 1 would for the
                // same job and delay. A result of zero or less skips the sleep entirely.
                val duration = engine.delayFor(job, this.delay) - ChannelRegistry.DELAY_OFFSET
                if (duration.isPositive()) {
                    engine.clock.sleep(duration)
                }
                scope.ensureActive()
                // A schedule without a preparation ends here with no further work.
                val preparation = job.preparation ?: return
                engine.preparer.prepare(preparation)
            }
            else -> {
                scope.ensureActive()
                val job = job ?: return
                val duration = engine.delayFor(job, this.delay)
                if (duration.isPositive()) {
                    engine.clock.sleep(duration)
                }
                // Waits for each condition in turn until the schedule is complete or the scope ends.
                while (true) {
                    if (!scope.isActive || engine.isComplete(job)) {
                        return
                    }
                    // Yielding on each pass gives other coroutines a turn, even when every
                    // condition already holds and nothing else would suspend.
                    yield()
                    scope.ensureActive()
                    if (!engine.isActivityMet(job)) {
                        // Suspends until the condition flow for mode 0 emits its first value.
                        ScheduleConditionFlow(engine.activity.state, job, 0).first()
                    }
                    scope.ensureActive()
                    val states = job.states
                    // A null or empty states list places no restriction on the current state.
                    if (!states.isNullOrEmpty() && !states.contains(engine.monitor.currentState.value)) {
                        ScheduleConditionFlow(engine.monitor.currentState, job, 1).first()
                    }
                    scope.ensureActive()
                    if (!engine.isReady(job)) {
                        ScheduleConditionFlow(engine.monitor.readyState, job, 2).first()
                    }
                    scope.ensureActive()
                    val preparation = job.preparation
                    // Preparation runs on every pass, after which completion is checked again at
                    // the top of the loop.
                    if (preparation != null) {
                        engine.preparer.prepare(preparation)
                    }
                }
            }
        }
    }
}
