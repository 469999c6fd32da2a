/*
 * Runs an await-type payment action. `start` reads the action kept in saved state and posts an
 * unsuccessful result first. When the action has no URL, it polls the payment status and
 * republishes each response on `result`. A missing `paymentData` is sent to `actionFlow` as a
 * `ComponentException` instead. `stopPolling` cancels the job and clears the scope set by `start`,
 * so polling resumes only after another `start`.
 */
package checkout

import androidx.lifecycle.SavedStateHandle
import app.bridge.TaggedHolder
import app.checkout3.StatusRepository
import app.codec.PayloadHolder
import app.serial2.MultiHolder
import awaitdata.AwaitOutputData
import com.adyen.checkout.components.core.action.AwaitAction
import com.adyen.checkout.components.core.internal.data.model.StatusResponse
import com.adyen.checkout.core.exception.CancellationException
import com.adyen.checkout.core.exception.ComponentException
import geometry2.LabelParser
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import logging.LogLevel
import logging.Logger
import params.ComponentStore
import savedstate.SavedStateHandleProperty
import savedstate.SavedStateHolder

class AwaitActionViewModel(
    val sessionRepository: MultiHolder,
    override val savedStateHandle: SavedStateHandle,
    override val redirectHandler: ComponentStore,
    taggedHolder: TaggedHolder,
    val statusPoller: StatusRepository,
    val stateHolder: PayloadHolder,
) : AwaitContract, SavedStateHolder {

    /**
     * Not successful and with no payment method type until `start` or a poll posts a result.
     */
    val mutableResult = MutableStateFlow(AwaitOutputData(false, null))
    val result: StateFlow<AwaitOutputData> = mutableResult

    val pendingChannel = LabelParser.bufferedChannel()
    override val resultFlow = pendingChannel.receiveAsFlow()

    val actionChannel = LabelParser.bufferedChannel()
    override val actionFlow = actionChannel.receiveAsFlow()

    override val state: MutableStateFlow<AwaitComponentViewType> = MutableStateFlow(AwaitComponentViewType)

    /**
     * Backed by the saved state handle under "ACTION_KEY", so the action read by `start` can
     * outlive this instance.
     */
    val actionKeyStorage = SavedStateHandleProperty<AwaitAction?>("ACTION_KEY")
    private var action: AwaitAction? by actionKeyStorage

    var scope: CoroutineScope? = null
    var pollingJob: Job? = null

    override fun onCancelled(cancellationException: CancellationException) {
        // No action required.
    }

    /**
     * Success needs a response whose `resultCode` is not exactly "pending": null or "pending" give
     * false, and a code such as "Authorised" gives true.
     */
    fun postResult(statusResponse: StatusResponse?, action: AwaitAction) {
        val isSuccessful = statusResponse != null && !"pending".equals(statusResponse.resultCode)
        mutableResult.value = AwaitOutputData(
            isSuccessful,
            action.paymentMethodType,
        )
    }

    override fun start(coroutineScope: CoroutineScope) {
        this.scope = coroutineScope

        val debugLevel = LogLevel.DEBUG
        if (Logger.logger.shouldLog(debugLevel)) {
            // For this class there is no '$' or "Kt" part, so the tag is
            // "CO.AwaitActionViewModel"; an empty simple name falls back to the full class name.
            val className = AwaitActionViewModel::class.java.name
            val outerClassName = className.substringBefore('$')
            val simpleName = outerClassName.substringAfterLast('.', outerClassName)
            val tag = "CO." + (if (simpleName.length != 0) simpleName.removeSuffix("Kt") else className)
            Logger.logger.log(debugLevel, tag, "Restoring state", null)
        }

        val action = this.action

        if (action != null) {
            val paymentData = action.paymentData
            if (paymentData == null) {
                val errorLevel = LogLevel.ERROR
                if (Logger.logger.shouldLog(errorLevel)) {
                    val className = AwaitActionViewModel::class.java.name
                    val outerClassName = className.substringBefore('$')
                    val simpleName = outerClassName.substringAfterLast('.', outerClassName)
                    val tag = "CO." + (if (simpleName.length != 0) simpleName.removeSuffix("Kt") else className)
                    Logger.logger.log(errorLevel, tag, "Payment data is null", null)
                }
                // Reports the failure to `actionFlow` collectors and clears the saved action, so a
                // later `start` does not meet it again.
                actionChannel.trySend(
                    ComponentException("Payment data is null"),
                )
                this.action = null
                return
            }

            // Posts a not-successful result for the action's payment method type before any status
            // arrives.
            postResult(null, action)

            val nativeRedirectData = action.url

            // Poll the payment status only when there is no redirect URL to follow
            if (nativeRedirectData.isNullOrEmpty()) {
                // Cancels any earlier poll so that only the new job posts results.
                pollingJob?.cancel(null)
                // Passes the 900000 ms timeout to the poller and turns each emitted status into a
                // result, in the scope just stored.
                pollingJob = statusPoller
                    .poll(paymentData, AWAIT_TIMEOUT_MILLIS)
                    .onEach { statusResponse ->
                        postResult(statusResponse, action)
                    }
                    .launchIn(requireNotNull(scope))
            }
        }
    }

    override fun resumePayment() {
        // Does nothing when no "payment_data" string is held.
        val paymentData = stateHolder.payload.get<String>("payment_data") ?: return
        statusPoller.refreshStatus(paymentData)
    }

    override fun stopPolling() {
        // After this `scope` is null, so polling needs another `start` first.
        sessionRepository.clear()
        pollingJob?.cancel(null)
        scope = null
        pollingJob = null
    }

    companion object {
        val AWAIT_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(15)
    }
}
