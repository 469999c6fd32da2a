/*
 * Serves two unrelated callbacks through five shared untyped fields. The first constructor fills
 * them for onResult, which forwards a capture result, together with its window, event, number and
 * handle, to the CaptureCallback. The second constructor fills them for apply, which builds and
 * links an output from a Surface.
 */
package com.soltefen.mobile.event.process.handlers;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import com.soltefen.mobile.async.Operation;
import com.soltefen.mobile.context.window.TrackedWindow;
import com.soltefen.mobile.event.process.ProcessedEvent;
import com.soltefen.mobile.utils.callbacks.ResultCallback;

public final class SurfaceRequestCallback implements ResultCallback, i0.a_2 {
    /**
     * Kept as Object because the two constructors store different types. onResult casts the fields
     * to the types the first constructor takes, and apply casts them to the types the second
     * takes.
     */
    public final Object receiver;
    public final Object subject;
    public final Object payload;
    public final int number;
    public final Object extra;

    public SurfaceRequestCallback(SnapshotProcessor.CaptureCallback receiver, TrackedWindow subject, ProcessedEvent payload, int number, Operation.Handle extra) {
        this.receiver = receiver;
        this.subject = subject;
        this.payload = payload;
        this.number = number;
        this.extra = extra;
    }

    /**
     * The result object is cast to BackgroundDetector.Result, so the caller must pass that type or
     * null.
     */
    @Override
    public final void onResult(Object object, boolean succeeded, Exception exc) {

        ((SnapshotProcessor.CaptureCallback) this.receiver).onCaptured((TrackedWindow) this.subject, (ProcessedEvent) this.payload, this.number, (Operation.Handle) this.extra, (BackgroundDetector.Result) object, succeeded, exc);
    }

    @Override
    public final fo.d_2 apply(Object object) {
        n0.i_2 owner = (n0.i_2) this.receiver;
        n0.h_2 source = (n0.h_2) this.subject;
        e0.g_2 firstValue = (e0.g_2) this.payload;
        e0.g_2 secondValue = (e0.g_2) this.extra;
        Surface surface = (Surface) object;
        // If source.d() throws SurfaceClosedException, apply returns early with a value built from
        // 1 and the exception, and nothing is linked.
        try {
            source.d();
        } catch (DeferrableSurface.SurfaceClosedException e) {
            return new i0.l_2(1, e);
        }
        Size size = owner.g.a;
        n0.j_2 output = new n0.j_2(surface, this.number, size, firstValue, secondValue);
        n0.g_2 listener = new n0.g_2(source, 1);
        h0.a_2 runner = se.u_2.c();
        output.D0.v0.a(listener, runner);
        // The check with the message Consumer can only be linked once is given whether source.r is
        // still null, and it runs before source.r is set to the new output.
        d8.u_2.m("Consumer can only be linked once.", source.r == null);
        source.r = output;
        return i0.j_2.c(output);
    }

    public SurfaceRequestCallback(n0.i_2 receiver, n0.h_2 subject, int number, e0.g_2 payload, e0.g_2 extra) {
        this.receiver = receiver;
        this.subject = subject;
        this.number = number;
        this.payload = payload;
        this.extra = extra;
    }
}
