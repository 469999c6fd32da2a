/*
 * Bundles up to four captured values with a branch number, so one Function0 type can run one of
 * five actions when invoked. The generic constructor takes the branch directly, while the two
 * typed constructors fix branch 1 and branch 4 and spread their arguments over the shared fields.
 * invoke casts the fields back to the types its branch expects, so a branch paired with the wrong
 * field types fails with ClassCastException. Depending on the branch, it launches coroutines,
 * commits a slider value, moves a worker to the foreground, or resets a result state and fires
 * callbacks.
 */
package app.colordetail;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

import app.ui.lambda.ModalSheetState;

public final class BackgroundTask implements functions.Function0 {

    /**
     * The four untyped slots hold different things per branch. For example, receiver is the view
     * model in branch 0, a list in branch 2, a ForegroundUpdater in branch 3 and the ResultHolder
     * in the default case.
     */
    public final Object receiver;
    public final Object scope;
    public final Object state;
    public final Object extra;
    /**
     * Selects the case in invoke. Values 0 to 3 have their own cases, and every other value,
     * including the 4 set by the last constructor, runs the default case.
     */
    public final int branch;

    public BackgroundTask(Object receiver, Object scope, Object state, Object extra, int branch) {
        this.branch = branch;
        this.receiver = receiver;
        this.scope = scope;
        this.state = state;
        this.extra = extra;
    }

    /**
     * Fixes branch 1. The callback goes into receiver and the scope holder into scope, which
     * matches the casts made in case 1.
     */
    public BackgroundTask(coroutines.CoroutineScopeHolder slotCallback, ModalSheetState slotCallbackRef, Function1 slotCallbackRef2, String session) {
        this.branch = 1;
        this.scope = slotCallback;
        this.state = slotCallbackRef;
        this.receiver = slotCallbackRef2;
        this.extra = session;
    }

    /**
     * Fixes branch 4, which falls to the default case. The string is stored in scope, the
     * Function1 in state and the Function0 in extra.
     */
    public BackgroundTask(checkoutdata.ResultHolder resultHolder, String string2, functions.Function0 function02, Function1 slotCallbackRef) {
        this.branch = 4;
        this.receiver = resultHolder;
        this.scope = string2;
        this.extra = function02;
        this.state = slotCallbackRef;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: {
                ColorToolViewModel colorToolViewModel = (ColorToolViewModel)this.receiver;
                coroutines.CoroutineScopeHolder coroutineScopeHolder = (coroutines.CoroutineScopeHolder)this.scope;
                ModalSheetState slotCallback = (ModalSheetState)this.state;
                functions.Function0 function02 = (functions.Function0)this.extra;
                // The upload is tracked synchronously on the caller, before the coroutine is
                // launched.
                colorToolViewModel.trackColor("user_upload");
                coroutines.Coroutines.launch(coroutineScopeHolder, null, null, new DeferredInvokeLambda(slotCallback, function02, null, 0), 3);
                break;
            }
            case 1: {
                coroutines.CoroutineScopeHolder coroutineScopeHolder = (coroutines.CoroutineScopeHolder)this.scope;
                ModalSheetState slotCallback = (ModalSheetState)this.state;
                Function1 slotCallbackRef = (Function1)this.receiver;
                String session = (String)this.extra;
                coroutines.Coroutines.launch(coroutineScopeHolder, null, null, new app.coroutines.MultiStepContinuation(slotCallback, slotCallbackRef, session, null, 20), 3);
                break;
            }
            case 2: {
                List list = (List)this.receiver;
                Function1 slotCallback = (Function1)this.scope;
                app.coroutines3.FloatState floatState = (app.coroutines3.FloatState)this.state;
                app.coroutines3.FloatState floatState2 = (app.coroutines3.FloatState)this.extra;
                // Equal values mean this position was already handled by an earlier finish event,
                // so the callback is not invoked a second time.
                if (floatState.getFloat() == floatState2.getFloat()) {
                    app.events.EventLogger eventLogger = logging.LogRoot.eventBus;
                    eventLogger.tag("SWCE-1263");
                    eventLogger.debug("onValueChangeFinished - already processed value");
                } else {
                    app.events.EventLogger eventLogger = logging.LogRoot.eventBus;
                    eventLogger.tag("SWCE-1263");
                    eventLogger.debug("onValueChangeFinished - process new value");
                    // The value is remembered before the callback runs, so a repeated finish event
                    // with the same position takes the first branch.
                    floatState.setFloat(floatState2.getFloat());
                    float f6 = floatState2.getFloat();
                    // The product of lastIndex(list) and the fraction is rounded to pick a stop.
                    // For example, lastIndex 4 and fraction 0.6 give 2.4, which rounds to index 2.
                    // A fraction outside 0..1 would make get go out of range.
                    slotCallback.invoke((app.colors.ColorStop)list.get(math.MathUtils.roundToInt(animation.Animator2.lastIndex(list) * f6)));
                }
                // This case returns directly instead of breaking, but the result is the same Unit.
                return core.Unit.INSTANCE;
            }
            case 3: {
                workutil.ForegroundUpdater foregroundUpdater = (workutil.ForegroundUpdater)this.receiver;
                UUID id = (UUID)this.scope;
                app.work.ForegroundInfo foregroundInfo = (app.work.ForegroundInfo)this.state;
                Context context = (Context)this.extra;
                String workSpecId = id.toString();
                // The spec is looked up by the string form of the id. A missing or finished spec
                // skips everything below and reaches the exception.
                workmodel.WorkSpec workSpec = foregroundUpdater.workSpecDao.getWorkSpec(workSpecId);
                if (workSpec != null && !workSpec.state.isFinished()) {
                    processing.ForegroundProcessor processor = (processing.ForegroundProcessor)foregroundUpdater.foregroundProcessor;
                    // The processor lock guards enqueuedWorkers, foregroundWorkers and
                    // foregroundLock together, so moving a worker between the maps and creating
                    // the wake lock happen as one step.
                    synchronized (processor.lock) {
                        app.work.WorkLogger.get().getClass();
                        // Removing the worker from the enqueued map means it is promoted only
                        // once. A second call gets null and does not start the service again.
                        processing.WorkerWrapper workerWrapper = (processing.WorkerWrapper)processor.enqueuedWorkers.remove(workSpecId);
                        if (workerWrapper != null) {
                            // The wake lock is created and acquired only for the first foreground
                            // worker, and later workers share it.
                            if (processor.foregroundLock == null) {
                                android.os.PowerManager.WakeLock wakeLock = workutil.WakeLocks.newWakeLock(processor.appContext);
                                processor.foregroundLock = wakeLock;
                                wakeLock.acquire();
                            }
                            processor.foregroundWorkers.put(workSpecId, workerWrapper);
                            Context context2 = processor.appContext;
                            workmodel.WorkGenerationalId generationalId = app.value.ValueUtils.toDto(workerWrapper.workSpec);
                            Intent intent = foreground.ForegroundIntents.createStartForegroundIntent(context2, generationalId, foregroundInfo);
                            processor.appContext.startForegroundService(intent);
                        }
                    }
                    // This runs whether or not a worker was promoted above. It sends the
                    // notification details to SystemForegroundService under ACTION_NOTIFY, keyed
                    // by the id and generation of the spec.
                    workmodel.WorkGenerationalId generationalId = app.value.ValueUtils.toDto(workSpec);
                    int defaultId = foreground.ForegroundIntents.defaultId;
                    Intent intent = new Intent(context, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType);
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                    intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId);
                    intent.putExtra("KEY_GENERATION", generationalId.generation);
                    context.startService(intent);
                    // On success this branch returns null rather than Unit.
                    return null;
                }
                // Reached when the spec is absent or already in a finished state.
                throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
            }
            default: {
                checkoutdata.ResultHolder resultHolder = (checkoutdata.ResultHolder)this.receiver;
                String string3 = (String)this.scope;
                functions.Function0 function02 = (functions.Function0)this.extra;
                Function1 function1 = (Function1)this.state;
                Object object;
                flow.MutableStateFlow mutableStateFlow = resultHolder.state;
                // Compare-and-set loop that re-reads the state and retries until IdleState is
                // swapped in, so an update made between the read and the swap cannot make the
                // write fail silently.
                do {
                    object = mutableStateFlow.getValue();
                    checkoutdata.ResultState resultState = (checkoutdata.ResultState)object;
                } while (!mutableStateFlow.compareAndSet(object, checkoutdata.IdleState.INSTANCE));
                // The string callback runs only when the string is non-null, while the Function0
                // always runs after it.
                if (string3 != null) {
                    function1.invoke(string3);
                }
                function02.invoke();
                break;
            }
        }
        return core.Unit.INSTANCE;
    }
}
