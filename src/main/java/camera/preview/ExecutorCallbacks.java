/*
 * A capture callback whose behaviour is fixed by mode at construction. Mode 0, built from a
 * Completer and a registry, completes the Completer with null on the first completed capture and
 * then removes itself; it ignores failures and cancellations. Mode 1, built with no arguments,
 * posts each event to every listener in the set, on that listener's own executor.
 */
package camera.preview;

import android.util.ArrayMap;

import androidx.activity.CallbackRunnable;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CaptureCallbackRegistry;

import app.bridge.TaggedHolder;
import app.concurrent.Completer;
import app.tasks.TaskRunnable;
import app.util.CoroutineUtils;

import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ExecutorCallbacks extends CameraCaptureCallback {
    /**
     * In mode 0, the registry this callback removes itself from. In mode 1, an ArrayMap from each
     * listener to its Executor; it needs an entry for every listener, because a missing one makes
     * get return null and execute throw.
     */
    public Object executors;
    /**
     * In mode 0, the Completer; in mode 1, a HashSet of listeners. The no-argument constructor
     * leaves this and executors null, so both must be assigned before the first event.
     */
    public Object listeners;
    public final int mode;

    @Override
    public final void onCaptureCompleted(int i, CameraCaptureResult result) {
        switch (this.mode) {
            case 0:
                ((Completer) this.listeners).set(null);
                ((CaptureCallbackRegistry) this.executors).removeCaptureCallback(this);
                return;
            default:
                for (CameraCaptureCallback callback : (HashSet<CameraCaptureCallback>) this.listeners) {
                    try {
                        ((Executor) ((ArrayMap) this.executors).get(callback)).execute(new CallbackRunnable(callback, i, 5, result));
                    } catch (RejectedExecutionException e) {
                        // A rejected task is only logged, and the loop goes on to the remaining
                        // listeners.
                        CoroutineUtils.error("Camera2CameraControlImp");
                    }
                }
                return;
        }
    }

    public ExecutorCallbacks() {
        this.mode = 1;
    }

    @Override
    public void onCaptureFailed(int i, TaggedHolder taggedHolder) {
        switch (this.mode) {
            case 0:
                break;
            default:
                for (CameraCaptureCallback callback : (HashSet<CameraCaptureCallback>) this.listeners) {
                    try {
                        ((Executor) ((ArrayMap) this.executors).get(callback)).execute(new CallbackRunnable(callback, i, 4, taggedHolder));
                    } catch (RejectedExecutionException e) {
                        CoroutineUtils.error("Camera2CameraControlImp");
                    }
                }
                break;
        }
    }

    @Override
    public void onCaptureCancelled(int i) {
        switch (this.mode) {
            case 1:
                for (CameraCaptureCallback callback : (HashSet<CameraCaptureCallback>) this.listeners) {
                    try {
                        ((Executor) ((ArrayMap) this.executors).get(callback)).execute(new TaskRunnable(callback, i, 5));
                    } catch (RejectedExecutionException e) {
                        CoroutineUtils.error("Camera2CameraControlImp");
                    }
                }
                break;
        }
    }

    public ExecutorCallbacks(Completer completer, CaptureCallbackRegistry registry) {
        this.mode = 0;
        this.listeners = completer;
        this.executors = registry;
    }
}
