/*
 * Runs one of many unrelated actions on an untyped payload, with the integer kind choosing the
 * action when run() is called. Each branch casts the payload to the type it expects, so a payload
 * that does not match its kind fails with ClassCastException only when the runnable runs, not when
 * it is built. Several branches act only when their target is in a given state, such as a camera
 * that is pending open, a timer that is still alive or a lifecycle counter at zero; otherwise they
 * do nothing. Any kind outside 0 to 28 falls through to the final branch.
 */
package app.coroutines2

import activities.ActivityMapper
import activities.ScopedActivity
import activities.StructuredActivity
import android.content.SharedPreferences
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.z_2
import androidx.lifecycle.p0_2
import androidx.lifecycle.t_2
import camera2.CameraInternalState
import camera2.CameraStateMachine
import camera.CaptureSession
import camerasession.RequestOpenCaptureSessionNanosRunnable
import com.facebook.react.fabric.mounting.SurfaceMountingManager
import com.facebook.react.modules.core.JavaTimerManager
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.runtime.ReactSurfaceImpl
import com.facebook.react.uimanager.ViewManagerRegistry
import com.facebook.react.views.scroll.MaintainVisibleScrollPositionHelper
import com.google.android.gms.internal.measurement.b4_2
import com.shopify.reactnative.skia.PlatformContext
import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import com.swmansion.gesturehandler.react.RNGestureHandlerRootHelper
import com.swmansion.worklets.AndroidUIScheduler
import concurrency.CancellableTask
import inputmethod.InputMethodController
import insets.InsetsControllerHolder
import java.util.ArrayDeque
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import storage.InventorySelectionState
import textinput.KeyboardCommand
import textinput.KeyboardCommandProcessor
import timers.MetricsStore
import app.ui.DelayedTimer
import work.AbstractWorker

/**
 * The kind is fixed at construction and picks exactly one branch in run(); the payload is not
 * checked until that branch casts it.
 */
class DispatchRunnable(val kind: Int, val payload: Any?) : Runnable {

    /**
     * The second argument is never read; a store passed here always runs the kind 9 branch.
     */
    constructor(store: MetricsStore, ignored: Int) : this(9, store)

    override fun run() {
        when (kind) {
            0 -> (payload as com.urbanairship.push.a_2).g.j()
            // Runs the pending runnable once and then clears it, so running the same holder again
            // does nothing until a new runnable is set; if the runnable throws, the field stays
            // set.
            1 -> {
                val holder = payload as androidx.activity.l_2
                val pending = holder.v0
                if (pending != null) {
                    pending.run()
                    holder.v0 = null
                }
            }
            2 -> androidx.activity.q_2.a(payload as androidx.activity.q_2)
            3 -> {
                val session = payload as CaptureSession
                // Opens the camera only from PENDING_OPEN, so a camera that has already opened or
                // closed in the meantime is left alone.
                if (session.mCameraInternal.internalState == CameraInternalState.PENDING_OPEN) {
                    session.mCameraInternal.openCamera(false)
                }
            }
            4 -> {
                val holder = payload as RequestOpenCaptureSessionNanosRunnable
                // Moves to configuring only from OPENED; in any other state this run is a no-op.
                if ((holder.mCaptureSession as CameraStateMachine).internalState == CameraInternalState.OPENED) {
                    (holder.mCaptureSession as CameraStateMachine).transitionToConfiguring()
                }
            }
            5 -> (payload as AbstractWorker).cancel(true)
            // The two checks run in order, so one run can dispatch both events. For example, v0 =
            // 0 and u0 = 0 sets w0 and dispatches ON_PAUSE, then dispatches ON_STOP and sets x0.
            // With v0 = 1, u0 = 0 and w0 still false, nothing is dispatched.
            6 -> {
                val registry = payload as p0_2
                val lifecycle = registry.z0
                if (registry.v0 == 0) {
                    registry.w0 = true
                    lifecycle.f(t_2.ON_PAUSE)
                }
                if (registry.u0 == 0 && registry.w0) {
                    lifecycle.f(t_2.ON_STOP)
                    registry.x0 = true
                }
            }
            7 -> ScopedActivity.dispatch(payload as ScopedActivity)
            8 -> {
                val activity = payload as StructuredActivity
                activity.sink.accept(ActivityMapper.map(activity.value))
            }
            9 -> {
                val store = payload as MetricsStore
                // Iterating a CopyOnWriteArraySet walks a snapshot, so managers added or removed
                // during the loop cause no ConcurrentModificationException.
                for (manager in store.timerManagers as CopyOnWriteArraySet<JavaTimerManager>) {
                    // Only managers without pending work are stopped.
                    if (b4_2.k(manager.u0).b.isEmpty()) {
                        manager.C0.set(false)
                        manager.a()
                        manager.b()
                    }
                }
            }
            10 -> {
                val timer = payload as DelayedTimer
                // Only a live timer is paused and then fired, in that order; a timer that is no
                // longer alive is skipped.
                if (timer.alive) {
                    timer.pause()
                    timer.fire()
                }
            }
            11 -> {
                val processor = payload as KeyboardCommandProcessor
                val controller = processor.inputMethodController
                // The scheduled runnable is cleared first, so commands queued after this point can
                // schedule a new run.
                processor.pendingRunnable = null
                val queue = processor.commandQueue
                val view = processor.view
                // When another text editor holds focus, every queued command is dropped and
                // neither input nor keyboard is touched.
                if (!view.isFocused) {
                    val focused = view.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        queue.clear()
                        return
                    }
                }
                // Fold the queued commands into one start/stop and one show/hide decision.
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                val content = queue.content
                // Only the first size slots of the backing array hold commands, so the loop stops
                // at size rather than at the array's length.
                val size = queue.size
                for (i in 0 until size) {
                    val command = content[i] as KeyboardCommand
                    when (command) {
                        KeyboardCommand.StartInput -> {
                            startInput = true
                            showKeyboard = true
                        }
                        KeyboardCommand.StopInput -> {
                            startInput = false
                            showKeyboard = false
                        }
                        KeyboardCommand.ShowKeyboard, KeyboardCommand.HideKeyboard -> {
                            if (startInput != false) {
                                showKeyboard = command == KeyboardCommand.ShowKeyboard
                            }
                        }
                    }
                }
                // The queue is emptied before any effect runs, so each command is acted on at most
                // once.
                queue.clear()
                // When starting, input is restarted before the keyboard is shown. When stopping,
                // the restart at the end comes after the keyboard is hidden.
                if (startInput == true) {
                    ((controller.imm as Lazy<*>).value as InputMethodManager).restartInput(controller.view as View)
                }
                val show = showKeyboard
                if (show != null) {
                    if (show) {
                        ((controller.keyboardHolder as InsetsControllerHolder).insetsController as z_2).r()
                    } else {
                        ((controller.keyboardHolder as InsetsControllerHolder).insetsController as z_2).q()
                    }
                }
                if (startInput == false) {
                    ((controller.imm as Lazy<*>).value as InputMethodManager).restartInput(controller.view as View)
                }
            }
            // The safe call makes a null payload do nothing.
            12 -> (payload as CancellableTask?)?.cancel(null)
            13 -> (payload as com.soltefen.mobile.utils.cpu.a_2).poll()
            14 -> (payload as com.soltefen.mobile.event.process.handlers.x_2).h()
            15 -> (payload as com.soltefen.mobile.service.r_2.c_2).a()
            16 -> SurfaceMountingManager.a(payload as SurfaceMountingManager)
            17 -> ReactInstance.c(payload as ReactInstance)
            18 -> ReactSurfaceImpl.a(payload as ReactSurfaceImpl)
            19 -> ViewManagerRegistry.a(payload as com.facebook.react.uimanager.b)
            20 -> ViewManagerRegistry.f(payload as com.facebook.react.uimanager.b)
            21 -> ViewManagerRegistry.c(payload as com.facebook.react.uimanager.c_2)
            22 -> MaintainVisibleScrollPositionHelper.a(payload as MaintainVisibleScrollPositionHelper)
            23 -> {
                val state = payload as InventorySelectionState
                // Holding the queue's lock while joining keeps the queue from changing mid-write;
                // commit() writes synchronously. For example, items "a" and "b" with separator ","
                // are stored as "a,b,", with a trailing separator.
                synchronized(state.queue as ArrayDeque<*>) {
                    val editor = (state.preferences as SharedPreferences).edit()
                    val key = state.key as String
                    val builder = StringBuilder()
                    for (item in state.queue as ArrayDeque<String>) {
                        builder.append(item)
                        builder.append(state.separator as String)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            24 -> {
                val item = payload as com.google.firebase.messaging.g0_2
                item.a.action
                item.b.d(null)
            }
            25 -> {
                for (entry in (payload as HashMap<*, *>).entries) {
                    val iterator = (entry.value as Set<*>).iterator()
                    if (!iterator.hasNext()) {
                        continue
                    }
                    if (iterator.next() == null) {
                        entry.key as String
                        throw NullPointerException()
                    }
                    throw ClassCastException()
                }
            }
            26 -> PlatformContext.a(payload as PlatformContext)
            27 -> RNGestureHandlerModule.a(payload as RNGestureHandlerModule)
            28 -> RNGestureHandlerRootHelper.a(payload as RNGestureHandlerRootHelper)
            else -> AndroidUIScheduler.a(payload as AndroidUIScheduler)
        }
    }
}
