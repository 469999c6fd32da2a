/*
 * Is the enter-only counterpart of ConditionalForwarder for StepBase. It wraps an upstream step,
 * or Subscription.defaultHandler when there is none, with an enter hook merged from the given hook
 * and the upstream's. Queries and flushAll go to delegate(), resume and reset are rejected, and
 * cancel marks this step and optionally cancels upstream.
 */
package app.graph;

import app.collections.ComposerHelpersKt;
import app.work.query.WorkQueryFunction;

import kotlin.jvm.functions.Function1;

public final class ForwardingStep extends StepBase {
    public final StepBase upstream;
    public final boolean isBridged;
    public final boolean propagatesCancel;
    public Function1 enterTransform;
    public final long startTime;

    public ForwardingStep(StepBase upstream, Function1 enter, boolean isBridged, boolean propagatesCancel) {
        super(0, Result.EMPTY);
        WorkQueryFunction queryFunction = Subscription.queryFunction;
        this.upstream = upstream;
        this.isBridged = isBridged;
        this.propagatesCancel = propagatesCancel;
        Function1 upstreamEnter;
        // With no upstream, or when the upstream reports no enter hook, the default handler's
        // enterHook is merged instead. isBridged affects combineEnter only here, since chain
        // passes true.
        if (upstream == null || (upstreamEnter = upstream.getEnter()) == null) {
            upstreamEnter = Subscription.defaultHandler.enterHook;
        }
        this.enterTransform = Subscription.combineEnter(enter, upstreamEnter, isBridged);
        startTime = ComposerHelpersKt.currentThreadId();
    }

    @Override
    public StepBase chain(Function1 enter) {
        Function1 newEnter = Subscription.combineEnter(enter, enterTransform, true);
        // A non-bridged step chains the delegate without an enter hook and wraps the child with
        // the accumulated enter, which keeps the hook at this level.
        if (!isBridged) {
            StepBase child = delegate().chain(null);
            return Subscription.wrapStep(child, newEnter, true);
        }
        return delegate().chain(newEnter);
    }

    @Override
    public Function1 getExit() {
        // Steps carry no exit hook, so this returns null instead of asking the delegate.
        return null;
    }

    /**
     * A null upstream is served by the shared default handler for every forwarded call.
     */
    public final StepBase delegate() {
        return (upstream != null) ? upstream : Subscription.defaultHandler;
    }

    @Override
    public Result getPolicy() {
        return delegate().getPolicy();
    }

    @Override
    public boolean isAttached() {
        return delegate().isAttached();
    }

    @Override
    public void accept(TreeHost t) {
        delegate().accept(t);
    }

    @Override
    public void flushAll() {
        delegate().flushAll();
    }

    @Override
    public Function1 getEnter() {
        return enterTransform;
    }

    @Override
    public long getDuration() {
        return delegate().getDuration();
    }

    @Override
    public void cancel() {
        // The cancelled flag is set first. Upstream is cancelled too only when propagatesCancel is
        // set and an upstream exists.
        this.cancelled = true;
        if (propagatesCancel && upstream != null) {
            upstream.cancel();
        }
    }

    @Override
    public void resume() {
        LoginSnackbarContinuation.unsupported();
        throw null;
    }

    @Override
    public void reset() {
        LoginSnackbarContinuation.unsupported();
        throw null;
    }


}
