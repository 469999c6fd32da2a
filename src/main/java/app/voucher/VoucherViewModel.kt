/*
 * Turns a saved VoucherAction into state for the voucher screen. The action is read and written
 * through a delegate keyed by ACTION_KEY. restoreState reads it, maps its payment method type to a
 * VoucherType and emits that type's view type on actionFlow. It then builds the type-specific
 * field list and publishes a VoucherState. Errors go out through a channel. The unsupported-type
 * and failed-download paths clear the saved action. release flushes the coordinator and drops the
 * scope stored by restoreState.
 */
package app.voucher

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.adyen.checkout.components.core.action.VoucherAction
import com.adyen.checkout.core.exception.CancellationException
import com.adyen.checkout.core.exception.ComponentException
import com.evdarex.diy.R
import app.checkoutlog.CheckoutLog
import app.checkoutlog.LogPriority
import app.codec.PayloadHolder
import app.components.ComponentStore
import app.imaging.ImageUtils
import app.links.UrlOpener
import app.savedstate.EventBus
import app.savedstate.ResolveLoginContinuation
import app.serial2.MultiHolder
import app.vouchermodel.NoImage
import app.vouchermodel.UrlImage
import app.vouchermodel.VoucherField
import app.vouchermodel.VoucherState
import app.vouchermodel.VoucherType
import geometry2.LabelParser
import go.createBarcodeInfo
import k50.y_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

@Suppress("ImplicitNullableNothingType")
internal class VoucherViewModel(
    private val coordinator: MultiHolder,
    override val savedStateHandle: SavedStateHandle,
    override val tracker: ComponentStore,
    codeAction: UrlOpener,
    private val wrapped: PayloadHolder
) : VoucherComponent, EventBus {
    /**
     * Set by restoreState and cleared by release.
     */
    private var coroutineScope: y_2? = null

    /**
     * Stays unavailable, with every field null, until restoreState finds a supported action.
     */
    private val _state: MutableStateFlow<VoucherState> = MutableStateFlow(
        VoucherState(
            isAvailable = false,
            paymentMethodType = null,
            voucherType = null,
            value = null,
            totalAmount = null,
            downloadSource = null,
            instructionUrl = null,
            vouchers = null,
        ),
    )
    val state: StateFlow<VoucherState> = _state

    /**
     * Exposed with receiveAsFlow, so each error is received by only one collector rather than
     * broadcast.
     */
    private val _error: Channel<ComponentException> = LabelParser.createChannel()
    override val error: Flow<ComponentException> = _error.receiveAsFlow()

    private val _event: Channel<VoucherEvent> = LabelParser.createChannel()
    override val eventFlow: Flow<VoucherEvent> = _event.receiveAsFlow()

    /**
     * Holds the latest view type, or null until an action has been restored.
     */
    private val _actionFlow = MutableStateFlow<InvokePayloadEventDetails2?>(null)
    override val actionFlow: MutableStateFlow<InvokePayloadEventDetails2?> = _actionFlow

    private val _effectFlow: Channel<ResolveInfoFlags> = LabelParser.createChannel()
    val effectFlow: Flow<ResolveInfoFlags> = _effectFlow.receiveAsFlow()

    /**
     * Cleared to null on the failure paths below.
     */
    private var action: VoucherAction? by ResolveLoginContinuation("ACTION_KEY")

    fun downloadUrl(context: Context) {
        try {
            // Anything but a UrlImage, such as NoImage or a null source, gives an empty string,
            // which is still handed to the opener; only IllegalStateException is turned into a
            // ComponentException.
            val url = (_state.value.downloadSource as? UrlImage)?.url.orEmpty()
            UrlOpener.open(context, url)
        } catch (e: IllegalStateException) {
            _error.trySend(ComponentException(e.message.orEmpty(), e.cause))
            action = null
        }
    }

    /**
     * Cancellation is ignored, and state and action are left as they are.
     */
    override fun onCancellation(e: CancellationException) {}

    override fun release() {
        coordinator.flush()
        coroutineScope = null
    }

    override fun restoreState(scope: y_2) {
        coroutineScope = scope
        val level = LogPriority.DEBUG
        // The tag is built only when DEBUG is loggable. For example,
        // "app.voucher.VoucherViewModel" has no '$', its last segment is "VoucherViewModel", and
        // the tag becomes "CO.VoucherViewModel".
        if (CheckoutLog.logger.isLoggable(level)) {
            val name = VoucherViewModel::class.java.name
            val outerName = name.substringBefore('$')
            val simpleName = outerName.substringAfterLast('.', outerName)
            val tag = "CO." + (if (simpleName.isNotEmpty()) simpleName.removeSuffix("Kt") else name)
            CheckoutLog.logger.log(level, tag, "Restoring state", null)
        }
        // Copied to a local value because a delegated property cannot be smart-cast after the null
        // check.
        val action1 = action
        if (action1 != null) {
            // Unlisted strings map to null; for example, "econtext_atm" gives ECONTEXT and
            // "directdebit_GB" gives BACS.
            val type = when (action1.paymentMethodType) {
                "boletobancario" -> VoucherType.BOLETO
                "boletobancario_bancodobrasil" -> VoucherType.BOLETO
                "boletobancario_bradesco" -> VoucherType.BOLETO
                "boletobancario_santander" -> VoucherType.BOLETO
                "boletobancario_hsbc" -> VoucherType.BOLETO
                "boletobancario_itau" -> VoucherType.BOLETO
                "primeiropay_boleto" -> VoucherType.BOLETO
                "econtext_stores" -> VoucherType.ECONTEXT
                "econtext_online" -> VoucherType.ECONTEXT
                "econtext_seven_eleven" -> VoucherType.ECONTEXT
                "econtext_atm" -> VoucherType.ECONTEXT
                "directdebit_GB" -> VoucherType.BACS
                "multibanco" -> VoucherType.MULTIBANCO
                else -> null
            }
            // An unsupported type sends an error and clears the action, leaving state and
            // actionFlow untouched.
            if (type == null) {
                val paymentMethodType = action1.paymentMethodType
                _error.trySend(ComponentException("Payment method $paymentMethodType not supported for this action"))
                action = null
                return
            }

            // Emitted before the state is built; tryEmit on a MutableStateFlow replaces the value
            // and does not fail.
            _actionFlow.tryEmit(type.viewType())

            val locale = tracker.configuration.locale

            // downloadUrl wins over url; when both are null the download source is NoImage.
            val url = action1.downloadUrl ?: action1.url
            val source: ImageUtils = if (url != null) UrlImage(url) else NoImage
            // BACS falls to the else branch and gets null vouchers rather than an empty list.
            val vouchers: List<VoucherField>? = when (type) {
                VoucherType.BOLETO -> { // Boleto voucher fields
                    val barcodeInfo = action1.createBarcodeInfo(locale)
                    // Gives an empty list when no barcode info is produced.
                    listOfNotNull(barcodeInfo)
                }
                VoucherType.ECONTEXT -> { // ECONTEXT voucher fields
                    val entityVoucherField = action1.collectionInstitutionNumber?.let {
                        VoucherField(label = R.string.checkout_voucher_collection_institution_number, value = it)
                    }
                    val barcodeInfo = action1.createBarcodeInfo(locale)
                    val phoneNumberVoucherField = action1.maskedTelephoneNumber?.let {
                        VoucherField(label = R.string.checkout_voucher_phone_number, value = it)
                    }
                    // Order on screen is institution number, barcode, phone number; absent ones
                    // are dropped.
                    listOfNotNull(
                        entityVoucherField,
                        barcodeInfo,
                        phoneNumberVoucherField,
                    )
                }
                VoucherType.MULTIBANCO -> { // Multibanco voucher fields
                    val entityVoucherField = action1.entity?.let {
                        VoucherField(label = R.string.checkout_voucher_expiration_entity, value = it)
                    }
                    val barcodeInfo = action1.createBarcodeInfo(locale)
                    val referenceVoucherField = action1.merchantReference?.let {
                        VoucherField(label = R.string.checkout_voucher_shopper_reference, value = it)
                    }

                    // Order is entity, barcode, merchant reference; absent ones are dropped.
                    listOfNotNull(
                        entityVoucherField,
                        barcodeInfo,
                        referenceVoucherField,
                    )
                }
                else -> null
            }

            // Marks the voucher as available and takes the UI type from the mapped VoucherType.
            val voucherState = VoucherState(
                isAvailable = true,
                paymentMethodType = action1.paymentMethodType,
                voucherType = type.uiType(),
                value = action1.reference,
                totalAmount = action1.totalAmount,
                downloadSource = source,
                instructionUrl = action1.instructionsUrl,
                vouchers = vouchers,
            )

            // Replacing the value publishes the new state to all state collectors.
            _state.value = voucherState
        }
    }
}
