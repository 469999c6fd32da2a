/*
 * Redirect action delegate that exposes details, exception and view flows and keeps the current
 * RedirectAction in a saved-state property. On restore it copies either native redirect data or
 * payment data from that action into the payload holder's state handle. Cancellation posts the
 * exception and drops the stored action, so a later restore finds nothing to copy. onCleared
 * disposes observers and releases the configuration's weak reference.
 */
package app.redirect

import androidx.lifecycle.SavedStateHandle
import channels.FlowSource
import geometry2.LabelParser
import com.adyen.checkout.components.core.action.RedirectAction
import com.adyen.checkout.core.exception.CancellationException
import components.ViewDelegate
import core.LogLevel
import core.LoggerProvider
import coroutines.CoroutineScopeHolder
import delegates.ActionComponentDelegate
import delegates.StatefulDelegate
import flows.BaseFlow
import flows.FlowUtils
import flows.ReceiveFlow
import flows.ValueFlow
import app.bridge.TaggedHolder
import java.lang.ref.WeakReference
import app.serial2.MultiHolder
import params.ComponentSettings
import params.ComponentStore
import app.codec.PayloadHolder
import savedstate.SavedStateHolder
import savedstate.SavedStateProperty
import services.RedirectService
import textutil.TextHelpers

internal class RedirectViewModel(
    private val observerHolder: MultiHolder,
    override val savedStateHandle: SavedStateHandle,
    private val componentStore: ComponentStore,
    private val configuration: TaggedHolder,
    private val payloadHolder: PayloadHolder,
    redirectService: RedirectService
) : ActionComponentDelegate, StatefulDelegate, ViewDelegate, SavedStateHolder {

    override val detailsFlow: ReceiveFlow = ReceiveFlow(LabelParser.createChannel())

    /**
     * Private send side of the channel. exceptionFlow wraps the same channel, so posts made here
     * reach its collectors.
     */
    private val exceptionChannel: FlowSource = LabelParser.createChannel()

    override val exceptionFlow: BaseFlow = ReceiveFlow(exceptionChannel)

    /**
     * Starts at ApiResultHandler, the only type ComponentViewFactory can build a context view for.
     */
    override val viewFlow: ValueFlow = FlowUtils.mutableStateFlow(ApiResultHandler)

    /**
     * Read and written through SavedStateProperty under ACTION_KEY. onCancelled sets it to null.
     */
    private var action: RedirectAction? by SavedStateProperty("ACTION_KEY")

    override val componentParams: ComponentSettings
        get() = componentStore

    override fun onCancelled(e: CancellationException) {
        exceptionChannel.post(e)
        action = null
    }

    override fun restoreState(scope: CoroutineScopeHolder) {
        val level = LogLevel.DEBUG
        if (LoggerProvider.logger.isLoggable(level)) {
            // Log tag is derived from the class name
            val name = RedirectViewModel::class.java.name
            val simpleName = TextHelpers.substringAfterLastChar('$', name)
            val fileName = TextHelpers.substringAfterLastCharOr('.', simpleName, simpleName)
            // The tag is built from the class name reduced by the helpers, with a Kt suffix
            // stripped and CO. in front. An empty reduced name falls back to the full class name.
            val tag = "CO." + if (fileName.length != 0) TextHelpers.stripSuffix(fileName, "Kt") else name
            LoggerProvider.logger.log(level, tag, "Restoring state", null)
        }

        // Returns without touching the state handle when no action is stored.
        val action = this.action ?: return
        // Only the type nativeRedirect copies nativeRedirectData. Every other type, including a
        // null type, copies paymentData under a different key.
        if (action.type == "nativeRedirect") {
            val nativeRedirectData = action.nativeRedirectData
            (payloadHolder.stateHandle as SavedStateHandle).set("native_redirect_data", nativeRedirectData)
        } else {
            val paymentData = action.paymentData
            (payloadHolder.stateHandle as SavedStateHandle).set("payment_data", paymentData)
        }
    }

    override fun onCleared() {
        // Disposes observers first, then clears the weak reference and nulls the field so the
        // configuration no longer holds its referent.
        observerHolder.dispose()
        val holder = configuration
        (holder.reference as WeakReference<*>?)?.clear()
        holder.reference = null
    }
}
