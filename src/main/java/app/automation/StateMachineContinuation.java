/*
 * Carries the suspended state of ScheduleManager.execute; besides result and label it exposes
 * public fields for a schedule, its expiring form, a key, a state holder and an execution result,
 * none of them set here.
 */
package app.automation;

import continuations.Continuation2;

import state.StateHolder;

public final class StateMachineContinuation extends Continuation2 {
    public Schedule config;
    public ExecutionResult flow;
    public String key;
    public Object result;
    public final ScheduleManager owner;
    public ScheduleWithExpiry stage;
    public StateHolder state;
    public int label;

    public StateMachineContinuation(ScheduleManager scheduleManager, Continuation2 continuation2) {
        super(continuation2);
        this.owner = scheduleManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters the static execute with the owning manager, null for both middle arguments and
        // this object, after marking label's sign bit.
        return ScheduleManager.execute(this.owner, null, null, this);
    }
}
