/*
 * Puts combined enter and exit hooks in front of an upstream ApiResultHandler, or in front of
 * Subscription.defaultHandler when there is no upstream. The constructor merges the given hooks
 * with the upstream's hooks before calling super, and the results are kept in enterTransform and
 * exitTransform for later chaining. The hook getters return those fields. The other queries, plus
 * accept, flushAll and setRank, go to delegate(). setPolicy, resume, seek, reset and drawInto call
 * unsupported and never return normally. Cancelling marks this forwarder and, when
 * propagatesCancel is set, also cancels upstream.
 */
package app.graph;

import app.collections.ComposerHelpersKt;
import app.screens.ColorScreenViewModel;
import app.work.query.WorkQueryFunction;

import kotlin.jvm.functions.Function1;

public final class ConditionalForwarder extends ApiResultHandler {
    public final ApiResultHandler upstream;
    public final boolean isBridged;
    public final boolean propagatesCancel;
    public final long startTime;

    public Function1 enterTransform;
    public Function1 exitTransform;

    public ConditionalForwarder(ApiResultHandler upstream, Function1 enter, Function1 exit, boolean isBridged, boolean propagatesCancel) {
        WorkQueryFunction queryFunction = Subscription.queryFunction;
        Function1 upstreamEnter;
        // With no upstream, or when its enter copy is null, the default handler's enterHook is
        // used as the upstream side of the merge.
        if (upstream == null || (upstreamEnter = upstream.getEnterCopy()) == null) {
            upstreamEnter = Subscription.defaultHandler.enterHook;
        }
        // isBridged reaches combineEnter only here; chainWith and chain pass true.
        Function1 combinedEnter = Subscription.combineEnter(enter, upstreamEnter, isBridged);
        Function1 upstreamExit;
        // The exit side reads getExit rather than a copy, with the same default fallback.
        if (upstream == null || (upstreamExit = upstream.getExit()) == null) {
            upstreamExit = Subscription.defaultHandler.exitHook;
        }
        Function1 combinedExit = Subscription.combineExit(exit, upstreamExit);
        super(0L, Result.EMPTY, combinedEnter, combinedExit);

        this.upstream = upstream;
        this.isBridged = isBridged;
        this.propagatesCancel = propagatesCancel;

        // These fields, not the inherited hooks, are what getEnter, getEnterCopy, getExit and both
        // chaining methods read.
        enterTransform = enterHook;
        exitTransform = exitHook;
        startTime = ComposerHelpersKt.currentThreadId();
    }

    @Override
    public ApiResultHandler chainWith(Function1 enter, Function1 exit) {
        // The new hooks are combined on top of this forwarder's transforms, so hooks pile up along
        // the chain.
        Function1 newEnter = Subscription.combineEnter(enter, enterTransform, true);
        Function1 newExit = Subscription.combineExit(exit, exitTransform);

        // When not bridged, the delegate is chained with the exit only. The new enter stays in a
        // fresh non-bridged forwarder around that child, and that forwarder cancels the child when
        // it is cancelled.
        if (!isBridged) {
            ApiResultHandler child = delegate().chainWith(null, newExit);
            return new ConditionalForwarder(child, newEnter, newExit, false, true);
        }
        // A bridged forwarder passes both combined hooks straight down and adds no wrapper.
        return delegate().chainWith(newEnter, newExit);
    }

    @Override
    public Function1 getEnterCopy() {
        return enterTransform;
    }

    @Override
    public Function1 getExit() {
        return exitTransform;
    }

    /**
     * Every forwarding call goes through here, so a null upstream is served by the shared default
     * handler.
     */
    public final ApiResultHandler delegate() {
        return upstream != null ? upstream : Subscription.defaultHandler;
    }

    @Override public Result getPolicy() { return delegate().getPolicy(); }
    @Override public boolean isAttached() { return delegate().isAttached(); }
    @Override public void accept(TreeHost t) { delegate().accept(t); }
    @Override public void flushAll() { delegate().flushAll(); }
    @Override public Function1 getEnter() { return enterTransform; }
    @Override public int getPriority() { return delegate().getPriority(); }
    @Override public long getDuration() { return delegate().getDuration(); }
    @Override public LoginSnackbarContinuation getRenderer() { return delegate().getRenderer(); }
    /**
     * These state-changing calls are rejected, and the trailing throw ensures none returns
     * normally.
     */
    @Override public void setPolicy(Result policy) { LoginSnackbarContinuation.unsupported(); throw null; }
    @Override public void setRank(int rank) { delegate().setRank(rank); }
    @Override public void resume() { LoginSnackbarContinuation.unsupported(); throw null; }
    @Override public void seek(long targetNanos) { LoginSnackbarContinuation.unsupported(); throw null; }
    @Override public void reset() { LoginSnackbarContinuation.unsupported(); throw null; }
    @Override public ColorScreenViewModel getOwner() { return delegate().getOwner(); }
    @Override public void drawInto(ColorScreenViewModel owner) { LoginSnackbarContinuation.unsupported(); throw null; }

    @Override
    public void cancel() {
        this.cancelled = true;
        // Only forwarders built with propagatesCancel pass the cancel on; with no upstream, the
        // default handler is left alone.
        if (propagatesCancel && upstream != null) {
            upstream.cancel();
        }
    }

    @Override
    public StepBase chain(Function1 enter) {
        // Follows the chainWith pattern for enter-only steps. A non-bridged forwarder chains the
        // delegate with null and wraps the child through wrapStep.
        Function1 newEnter = Subscription.combineEnter(enter, enterTransform, true);

        if (!isBridged) {
            return Subscription.wrapStep(delegate().chain(null), newEnter, true);
        }
        return delegate().chain(newEnter);
    }
}
