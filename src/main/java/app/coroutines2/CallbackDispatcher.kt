/*
 * Acts as a one-argument function whose behaviour is fixed by the integer type given at
 * construction; invoke casts the captured target and the argument to the types that branch
 * expects, then runs that branch. Several branches resume a continuation held by the target,
 * several update a state flow through a read-copy-retry loop, and others resolve styles, finish
 * activities or format collection elements. Most branches return Unit, but some return a computed
 * value such as a string, a resolved style, a lookup result or the updated holder. A type that
 * does not match the kinds of target and input fails with a ClassCastException, or with a
 * NullPointerException where the code uses !!.
 */
package app.coroutines2

import android.content.BroadcastReceiver
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.i1_2
import bridges.ResultBridge
import app.coroutines3.a2_2
import app.coroutines3.v1_2
import checkout.CheckoutUiState
import checkout.ContactDetails
import com.google.firebase.sessions.SessionData
import com.evdarex.diy.R
import com.evdarex.diy.feature.cart.presentation.checkout.ConsolidatedCheckoutFragment
import com.urbanairship.Airship
import com.urbanairship.Autopilot
import com.urbanairship.UALog
import com.urbanairship.actions.WalletLoadingActivity
import editing.EditSession
import events.EventCallback
import feedback.FeedbackEvent
import filtering.Filter
import forms.FormState
import forms.FormViewModel
import forms.SnackbarState
import forms.SnackbarViewModel
import forms.SubmitViewModel
import handlers.ResultHandler
import holders.FilterHolder
import j10.w0_2
import app.colordetail.CoroutineTask
import kotlin.jvm.functions.Function1
import lookup.ValueLookup
import prefetch.PrefetchTask
import prefetch.PrefetchViewModel
import recomposition.EffectJobCompletionHandler
import requests.RequestView
import results.RequestResult
import screens.FlowActivity
import styling.StyleResolver
import app.dispatch3.ResultListener
import widget.FeedbackView
import widget.ThemedBarView
import widget.ThemedMessageView

// Runs one of several callbacks, selected by type, on the captured target.
class CallbackDispatcher(
    val type: Int,
    val target: Any?
) : Function1<Any?, Any?> {
    /**
     * Builds the edit-command formatter (type 9), with the given command as the one to mark in the
     * output.
     */
    constructor(current: c4.g_2?, session: EditSession?) : this(9, current)

  override fun invoke(input: Any?): Any? {
    return when (type) {
      0 -> {
        val receiver = target as BroadcastReceiver.PendingResult
        val result = input as Result<*>
        // The result is logged at verbose level on success or at error level on failure, and
        // finish runs on both paths so the pending broadcast is always completed.
        val throwable = result.exceptionOrNull()
        if (throwable == null) {
          UALog.v(message = ResultLogMessage(result.getOrNull() as Unit, 1))
        } else {
          UALog.e(throwable, FailureLogMessage(2))
        }
        receiver.finish()
        Unit
      }

      1 -> {
        val result = target as b4.k_2
        // Rebuilds the input with its first field set to null and its other four fields copied,
        // then returns the value of what the target's a yields for it.
        val new = input as b4.b0_2
        result.a(
          b4.b0_2(
            null,
            new.b,
            new.c,
            new.d,
            new.e
          )
        ).value
      }

      2 -> {
        val function2 = target as c2.w_2
        function2.y(input)
        Unit
      }

      3 -> {
        val recomposer = target as a2_2
        val throwable = input as Throwable?
        val cause = k50.c0.a("Recomposer effect job completed", throwable)
        // Holding the lock on b_3 keeps the read of c and the writes to t, q and d in one step.
        // With a job present, the state goes to ShuttingDown, the job gets the cause and a
        // completion handler. Without a job, the cause is kept in d and the state goes straight to
        // ShutDown.
        synchronized(recomposer.b_3) {
          val job = recomposer.c
          if (job != null) {
            recomposer.t.l(v1_2.ShuttingDown)
            job.a(cause)
            recomposer.q = null
            job.h0(EffectJobCompletionHandler(4, recomposer, throwable))
          } else {
            recomposer.d = cause
            recomposer.t.l(v1_2.ShutDown)
          }
        }
        Unit
      }

      4 -> {
        val observer = target as androidx.collection.MutableScatterSet<*>?
        if (input is m2.u_2) {
          input.g(4)
        }
        observer!!.a(input)
        Unit
      }

      5 -> {
        val newBar = target as ThemedBarView?
        val msg = input as Int
        // Returns the style that StyleResolver finds for the given resource id in the view's
        // context.
        StyleResolver.resolve(newBar!!.context, msg)
      }

      6 -> {
        val message = target as ThemedMessageView?
        val headerException = input as Int
        StyleResolver.resolve(message!!.context, headerException)
      }

      7 -> {
        val callback = target as m50.t_2<*>?
        val number = input as Int
        (callback as m50.s_2<Any?>).g(number)
        Unit
      }

      8 -> {
        // Cancels the controller if there is one, then finishes the activity either way.
        val customView = target as FlowActivity?
        customView!!.controller?.cancel()
        customView.finish()
        Unit
      }

      9 -> {
        val logger = target as c4.g_2?
        val command = input as c4.g_2?
        j10.d0_2.n(if (logger === command) " > " else "   ").append(
          when (command) {
            is c4.a_2 -> "CommitTextCommand(text.length=" + command.a.v0.length + ", newCursorPosition=" + command.b + ')'
            is c4.w_2 -> "SetComposingTextCommand(text.length=" + command.a.v0.length + ", newCursorPosition=" + command.b + ')'
            is c4.v_2 -> command.toString()
            is c4.e_2 -> command.toString()
            is c4.f_2 -> command.toString()
            is c4.x_2 -> command.toString()
            is c4.i_2 -> "FinishComposingTextCommand()"
            is c4.d_2 -> "DeleteAllCommand()"
            else -> "Unknown EditCommand: " + (command!!::class.simpleName ?: "{anonymous EditCommand}")
          }
        ).toString()
      }

      10 -> {
        val feedback = target as FeedbackView?
        val event = input as FeedbackEvent
        // With no listener set, the event is dropped.
        val listener = feedback!!.listener
        if (listener != null) {
          val eventCallback = listener as EventCallback
          (eventCallback.channel as m50.t_2<*> as m50.s_2<Any?>).g(event)
        }
        Unit
      }

      11 -> {
        val referrer = target as Uri?
        val text = input as String?
        e40.w_2(referrer.toString(), text, e40.i0_2.APP, null)
      }

      12 -> {
        val viewModel = target as e7.q_2?
        val db = input as o7.a_2
        viewModel!!.i = db
        Unit
      }

      13 -> {
        val requestView = target as RequestView?
        val result = input as RequestResult
        // If no continuation is stored, the result is discarded.
        requestView!!.continuation?.resumeWith(Result.success(result))
        Unit
      }

      14 -> {
        val p = target as FormViewModel?
        val flag = input as Boolean
        val state = p!!.uiState
        // Rereads the current state and retries until k accepts the copy built from that same
        // value, so concurrent updates are not overwritten. isLoading takes the flag and
        // errorMessage is cleared to "".
        do {
          val current = state.value
          val currentState = current as FormState
        } while (!state.k(current, currentState.copy(isLoading = flag, errorMessage = "")))
        Unit
      }

      15 -> {
        val viewModel = target as SubmitViewModel
        input as Boolean
        // Only the cast reads the Boolean, so every call starts CoroutineTask(viewModel, null, 4).
        k50.c0.A(i1_2.d(viewModel), null, null, CoroutineTask(viewModel, null, 4), 3)
        Unit
      }

      16 -> {
        val flow = target as SnackbarViewModel?
        input as Boolean
        // Whatever the input, the snackbar is shown as a non-error with the default message, using
        // the same retry loop.
        val stateFlow = flow!!.uiState
        do {
          val value = stateFlow.value
          val currentState = value as SnackbarState
        } while (!stateFlow.k(
            value,
            currentState.copy(showSnackbar = true, isError = false, messageRes = R.string.default_snackbar_message)
          ))
        Unit
      }

      17 -> {
        val task = target as ResultHandler?
        val result = input as RequestResult
        (task!!.continuation as kotlinx.coroutines.CancellableContinuation<Any?>?)?.resumeWith(Result.success(result))
        Unit
      }

      18 -> {
        val filter = target as Filter?
        val folder = input as FilterHolder
        // Stores the captured filter in the holder and returns that same holder.
        folder.filter = filter
        folder
      }

      19 -> {
        val listener = target as ResultListener?
        val result = input as RequestResult
        (listener!!.continuation as kotlinx.coroutines.CancellableContinuation<Any?>?)?.resumeWith(Result.success(result))
        Unit
      }

      20 -> {
        val inAppMessageView = target as ValueLookup?
        val web = input as Int
        inAppMessageView!!.find(web)
      }

      21 -> {
        val job = target as i10.n_2?
        if (job!!.v0 as Autopilot? != null) {
          if (Airship.h() == i10.k_2.TAKEOFF_NOT_CALLED) {
            throw IllegalStateException("Takeoff not called!")
          }
          UALog.d("Airship ready!")
        }
        Unit
      }

      22 -> {
        val function = target as ResultBridge?
        val result = input as RequestResult
        val continuation = function!!.continuation as kotlinx.coroutines.CancellableContinuation<Any?>?
        if (continuation != null && continuation.isActive) {
          continuation.resumeWith(Result.success(result))
        }
        Unit
      }

      23 -> {
        val pathToSessionJsonString = target as iq.d0_2?
        SessionData(pathToSessionJsonString!!.a.a(null))
      }

      24 -> {
        val observer = target as WalletLoadingActivity?
        val result = input as w0_2
        val uri = result.a
        // The VIEW intent opens only when b is null and a is non-null; in any other case the
        // activity finishes.
        if (result.b == null && uri != null) {
          val it = Intent("android.intent.action.VIEW", uri)
          observer!!.startActivity(it)
        } else {
          observer!!.finish()
        }
        Unit
      }

      25 -> {
        val task = target as ResultHandler?
        val result = input as RequestResult
        (task!!.continuation as kotlinx.coroutines.CancellableContinuation<Any?>?)?.resumeWith(Result.success(result))
        Unit
      }

      26 -> {
        val prefetchViewModel = target as PrefetchViewModel?
        input as Throwable?
        k50.c0.A(i1_2.d(prefetchViewModel!!), null, null, PrefetchTask(prefetchViewModel, null, 1), 3)
        Unit
      }

      27 -> {
        // A collection that contains itself prints as "(this Collection)", which avoids endless
        // recursion in toString.
        if (input === target as AbstractCollection<*>?) "(this Collection)" else input.toString()
      }

      28 -> {
        val map = target as AbstractMap<*, *>?
        val entry = input as Map.Entry<*, *>
        val key = entry.key
        // For example, a map that holds itself under key "a" renders that entry as "a=(this Map)".
        val keyText = (if (key === map) "(this Map)" else key.toString()) + '='
        val value = entry.value
        val valueText = if (value !== map) value.toString() else "(this Map)"
        keyText + valueText
      }

      else -> {
        // Handles type 29 and any other number not listed above by setting contactDetails in the
        // checkout state with the same retry loop.
        val fragment = target as ConsolidatedCheckoutFragment?
        val details = input as ContactDetails
        val contactInfo = fragment!!.getContactInfo()
        val stateFlow = contactInfo.uiState
        do {
          val current = stateFlow.value
          val currentState = current as CheckoutUiState
        } while (!stateFlow.k(current, currentState.copy(contactDetails = details)))
        Unit
      }
    }
  }
}
