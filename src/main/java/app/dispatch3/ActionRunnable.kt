/*
 * Runs one of many small deferred jobs on a single target object chosen by an integer task code,
 * so one Runnable class can be posted to a handler or executor for any of them. The constructor
 * stores only the code and the target, and run() casts the target to the type that code expects,
 * so the pair must always match or a ClassCastException is thrown. The jobs cover view hover and
 * layout passes, content-capture change checks, dialog and dropdown updates, Lottie result
 * delivery, camera open, close and reopen steps, and release queues. Codes 0 to 28 have their own
 * branches and every other code is handled as a set of camera listeners.
 */
package app.dispatch3

import android.hardware.camera2.CameraDevice
import android.os.Trace
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import androidx.camera.core.impl.u0
import androidx.lifecycle.g1_2
import app.camera.flash.ScreenFlashTask
import app.belvera.BelveRa
import app.support.TimeoutScheduler
import app.utils.DialogPresenter
import camera.surface.CameraOpener
import camera2.CameraInternalState
import camera2.CameraListener
import camera2.CameraSessionHandler
import camera2.CameraStateMachine
import camera2.CaptureController
import camera2.DeferredReleaseQueue
import checks.Assertions
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.common.futures.SimpleSettableFuture
import com.facebook.react.modules.devloading.DevLoadingModule
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.evdarex.diy.R
import components.ComponentRunnable
import contentcapture.AppearEvent
import contentcapture.AppearEventType
import contentcapture.ContentCaptureHandler
import diagnostics.LottieLog
import dropdown.DropdownController
import dropdown.PopupToggle
import events.EventDispatcher
import app.codec.OutOfFrameCallback
import lottie.AnimationTask
import lottie.LottieListener
import lottie.LottieTask
import platform.LayoutOwnerNode
import platform.OwnerView
import qrcode.QrCodeDialog
import service.ServiceBinding
import signal.Signal
import state.MapHolder
import voucher.VoucherDialog
import java.util.AbstractMap
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * Immutable pair of a task code and the object that code acts on; both fields are public JVM
 * fields so callers can build instances cheaply.
 */
class ActionRunnable(
    @JvmField val taskType: Int,
    @JvmField val target: Any?,
) : Runnable {

    /**
     * Branches on taskType; each branch reads its state from target at run time, so changes made
     * to that object after posting are seen.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskType) {
            0 -> {
                val dispatcher = target as EventDispatcher
                // A null map means no listeners were ever stored, so nothing is disposed.
                val listenerMap = dispatcher.listenerMap as AbstractMap<*, *>?
                if (listenerMap != null) {
                    for (listener in listenerMap.values) {
                        (listener as CheckoutFormState).dispose()
                    }
                }
            }
            1 -> {
                val ownerView = target as OwnerView
                // The pending flag is cleared before the check, so it stays cleared even when the
                // check below throws.
                ownerView.hoverPending = false
                val hoverEvent = ownerView.lastHoverEvent!!
                // Only a stored hover-exit event (masked action 10, MotionEvent.ACTION_HOVER_EXIT)
                // may be dispatched here; any other stored action fails fast.
                if (hoverEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                } else {
                    ownerView.dispatchHover(hoverEvent)
                }
            }
            2 -> {
                val callback = target as OutOfFrameCallback
                // Each Trace section is closed in finally, so a throwing callback still leaves
                // begin and end calls balanced.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                try {
                    callback.invoke()
                } finally {
                    Trace.endSection()
                }
            }
            3 -> {
                val ownerNode = target as LayoutOwnerNode
                Trace.beginSection("measureAndLayout")
                try {
                    // Layout runs before the semantics check so the check sees the nodes as just
                    // measured; semanticsChanged is reset only after both finish without throwing.
                    ownerNode.measurer.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    ownerNode.checkSemantics()
                } finally {
                    Trace.endSection()
                }
                ownerNode.semanticsChanged = false
            }
            4 -> {
                val presenter = target as DialogPresenter
                // Skipped once BelveRa tracks DialogPresenter. Refresh failures are reported
                // under that class.
                if (!BelveRa.isTracked(DialogPresenter::class.java)) {
                    try {
                        presenter.refresh()
                    } catch (ex: Throwable) {
                        BelveRa.report(ex, DialogPresenter::class.java)
                    }
                }
            }
            5 -> {
                val serviceBinding = target as ServiceBinding
                val outerStore = serviceBinding.holderProvider.holder()
                // The holder is read again inside the lock, and instance is read under that
                // store's own lock, so a start and a removal by another thread cannot interleave
                // with this one.
                synchronized(outerStore) {
                    val store = serviceBinding.holderProvider.holder()
                    val instance = synchronized(store) {
                        store.instance
                    }
                    // A null instance means nothing is waiting, so the job does nothing; otherwise
                    // the instance is started once with the binding's context and args and then
                    // removed, so a second run finds nothing.
                    if (instance != null) {
                        val context = serviceBinding.binding.context
                        val args = serviceBinding.args
                        (instance as ComponentRunnable).start(context, args)
                        serviceBinding.holderProvider.holder().remove(instance)
                    }
                }
            }
            6 -> {
                val opener = target as CameraOpener
                // Sets cancelled before finish(), so a MultiTaskRunnable of type 2 run later for
                // this opener takes its first runnable rather than its fallback.
                opener.cancelled = true
                opener.finish()
            }
            7 -> {
                val holder = target as MapHolder
                val listenerMap = holder.listenerMap as AbstractMap<*, *>?
                if (listenerMap != null) {
                    for (listener in listenerMap.values) {
                        (listener as CheckoutFormState).dispose()
                    }
                }
            }
            8 -> {
                DevLoadingModule.a(target as DevLoadingModule)
            }
            9 -> {
                val button = target as MaterialButton
                MaterialButton.a(button)
            }
            10 -> {
                MessageQueueThreadImpl.Companion.a(target as SimpleSettableFuture<*>)
            }
            11 -> {
                val toggle = target as PopupToggle
                toggle.update(true)
            }
            12 -> {
                val dropdown = target as DropdownController
                // The popup's real showing state is pushed both through setOpen and into isOpen,
                // so the controller follows whatever the popup did on its own.
                val isShow = dropdown.popup.isPopupShowing
                dropdown.setOpen(isShow)
                dropdown.isOpen = isShow
            }
            13 -> {
                val inputLayout = target as TextInputLayout
                inputLayout.y0.requestLayout()
            }
            14 -> {
                val captureHandler = target as ContentCaptureHandler
                val isActive = captureHandler.isActive()
                val ownerView = captureHandler.view
                // When capture is not active nothing runs and checkPending keeps its value.
                if (isActive) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        ownerView.measureAndLayout(true)
                        val visibleIds = captureHandler.visibleIds
                        val ids = visibleIds.ids
                        val control = visibleIds.control
                        // control has one word per group of eight slots plus a trailing word, so
                        // the last real group is size minus 2; a size of 1 or less gives a
                        // negative value and the scan is skipped.
                        val lastGroup = control.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var slots = control[group]
                                // Skips groups whose eight slots are all empty or deleted
                                if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                    // Worked example: while group is below lastGroup, group minus
                                    // lastGroup is negative, its inv() is non-negative and ushr 31
                                    // gives 0, so 8 slots are scanned; at group equal to
                                    // lastGroup, inv() of 0 is -1, ushr 31 gives 1 and only 7 are
                                    // scanned.
                                    val slotCount = 8 - (group - lastGroup).inv().ushr(31)
                                    for (slot in 0 until slotCount) {
                                        // A slot counts as full only when the high bit of its low
                                        // byte is clear; the word is shifted right by 8 after each
                                        // slot so the next slot's byte moves into the low
                                        // position.
                                        if ((slots and 0xffL) < 128L) {
                                            // Slots map to ids by position: group 2, slot 3 reads
                                            // ids[19].
                                            val id = ids[(group shl 3) + slot]
                                            // Each stored id missing from the current node set
                                            // gets a disappear event, and a signal is offered so
                                            // the event consumer wakes up.
                                            if (!captureHandler.currentNodes().contains(id)) {
                                                captureHandler.pendingEvents.add(
                                                    AppearEvent(
                                                        id, captureHandler.eventTimestamp,
                                                        AppearEventType.VIEW_DISAPPEAR, null
                                                    )
                                                )
                                                captureHandler.eventSignal.offer(Signal.INSTANCE)
                                            }
                                        }
                                        slots = slots shr 8
                                    }
                                    // Fewer than 8 slots only happens on the last group, so this
                                    // ends the scan.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events are computed from the semantics root only after
                            // disappear events are queued, then the snapshot is replaced with the
                            // current nodes so the next run compares against this one.
                            val rootNode = ownerView.semanticsOwner.rootNode()
                            val appearedNodes = captureHandler.appearedNodes
                            captureHandler.sendAppearEvents(rootNode, appearedNodes)
                        } finally {
                            Trace.endSection()
                        }
                        captureHandler.updateSnapshot(captureHandler.currentNodes())
                        captureHandler.flushEvents()
                        // The pending flag is cleared only when every step above finished without
                        // throwing.
                        captureHandler.checkPending = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            15 -> {
                val layout = target as LinearLayout
                layout.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
            16 -> {
                val layoutManager = target as CarouselLayoutManager

                layoutManager.q0()
            }
            17 -> {
                val screenFlashTask = target as ScreenFlashTask
                screenFlashTask.execute()
            }
            18 -> {
                val config = target as u0
                config.d()
            }
            19 -> {
                val dialog = target as VoucherDialog
                val copyButton = dialog.binding.copyButton as MaterialButton
                // Resets the copy button label from the dialog's localized context.
                copyButton.text = dialog.localizedContext.getString(R.string.checkout_voucher_copy_code)
            }
            20 -> {
                val task = target as AnimationTask
                val semaphore = task.semaphore
                val callback = task.callback
                // With no callback nothing is read; otherwise the semaphore keeps this progress
                // update from overlapping other holders of the same semaphore.
                if (callback != null) {
                    try {
                        // If the wait for a permit is interrupted, no progress is set and no
                        // permit is released, since none was acquired.
                        semaphore.acquire()
                        try {
                            callback.setProgress(task.source.animatedValue())
                        } finally {
                            semaphore.release()
                        }
                    } catch (ignored: InterruptedException) {

                    }
                }
            }
            21 -> {
                val task = target as LottieTask<*>
                val result = task.result
                // A null result means nothing has completed yet, so no listener is called; a
                // non-null value goes to the success listeners and a null value sends the
                // exception to the failure listeners.
                if (result != null) {
                    val value = result.value
                    if (value != null) {
                        synchronized(task) {
                            // Listeners are copied before iterating, so a listener that adds or
                            // removes listeners from inside onResult does not change the loop; the
                            // task lock stays held for every callback.
                            val listeners = ArrayList<Any?>(task.successListeners)
                            for (listener in listeners) {
                                (listener as LottieListener<Any?>).onResult(value)
                            }
                        }
                    } else {
                        val exception = result.exception
                        synchronized(task) {
                            val failureListeners = ArrayList<Any?>(task.failureListeners)
                            // With no failure listeners the exception is only logged as a warning.
                            if (failureListeners.isEmpty()) {
                                LottieLog.warning("Lottie encountered an error but no failure listener was added:", exception)
                            } else {
                                for (failureListener in failureListeners) {
                                    (failureListener as LottieListener<Throwable?>).onResult(exception)
                                }
                            }
                        }
                    }
                }
            }
            22 -> {
                val dialog = target as QrCodeDialog
                val copyButton = dialog.binding.copyButton as MaterialButton
                // Same label reset as the voucher dialog, using the QR code copy string.
                copyButton.text = dialog.localizedContext.getString(R.string.checkout_qr_code_copy_button)
            }
            23 -> {
                val stateMachine = target as CameraStateMachine
                // Both pending flags are cleared before branching, so each outcome below starts
                // from a state with no open or close in flight.
                stateMachine.pendingOpen = false
                stateMachine.pendingClose = false
                stateMachine.log("OpenCameraConfigAndClose is done, state: " + stateMachine.state)
                when (stateMachine.state.ordinal) {
                    // State ordinals 1 and 4 require that no actions are queued before the close
                    // finishes; a non-empty queue fails the assertion.
                    1, 4 -> {
                        Assertions.checkState(null, stateMachine.pendingActions.isEmpty())
                        stateMachine.finishClose()
                    }
                    // In state ordinal 6 a nonzero error code releases queued resources, while
                    // zero retries the open with false.
                    6 -> {
                        val errorCode = stateMachine.errorCode
                        if (errorCode != 0) {
                            stateMachine.log("OpenCameraConfigAndClose in error: " + CameraStateMachine.errorString(errorCode))
                            stateMachine.releaseQueue.process()
                        } else {
                            stateMachine.tryOpen(false)
                        }
                    }
                    else -> {
                        stateMachine.log("OpenCameraConfigAndClose finished while in state: " + stateMachine.state)
                    }
                }
            }
            24 -> {
                val camera = target as CameraDevice
                camera.close()
            }
            25 -> {
                val reopenTask = target as g1_2
                // Nothing happens unless reopenTask.v0 is false; the session must then be in one
                // of the two reopening states or the assertion fails.
                if (!reopenTask.v0) {
                    Assertions.checkState(
                        null,
                        (reopenTask.x0 as CameraSessionHandler).session.state == CameraInternalState.REOPENING
                                || (reopenTask.x0 as CameraSessionHandler).session.state == CameraInternalState.REOPENING_QUIRK
                    )
                    // A reopenable handler forces the open with true; any other handler goes
                    // through the normal tryOpen with true.
                    if ((reopenTask.x0 as CameraSessionHandler).isReopenable()) {
                        (reopenTask.x0 as CameraSessionHandler).session.tryForceOpen(true)
                    } else {
                        (reopenTask.x0 as CameraSessionHandler).session.tryOpen(true)
                    }
                }
            }
            26 -> {
                val controller = target as CaptureController
                controller.releaser.release()
            }
            27 -> {
                val scheduler = target as TimeoutScheduler
                scheduler.clear()
            }
            28 -> {
                val queue = target as DeferredReleaseQueue
                val lock = queue.lock
                // Release and clear run under the queue's lock; clear is in finally, so pending is
                // emptied even if releaseAll throws, and entries are never released twice.
                synchronized(lock) {
                    if (!queue.pending.isEmpty()) {
                        try {
                            queue.releaseAll(queue.pending)
                        } finally {
                            queue.pending.clear()
                        }
                    }
                }
            }
            else -> {
                // Every code outside 0 to 28 lands here, so the target must be a LinkedHashSet of
                // CameraListener; listeners are called in insertion order, and each is passed
                // itself.
                val listeners = target as LinkedHashSet<CameraListener>
                for (listener in listeners) {
                    listener.deliver(listener)
                }
            }
        }
    }
}
