package googlepay

import android.content.Context
import app.checkout.ConfigProvider
import com.adyen.checkout.components.core.PaymentMethod
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet
import kotlinx.coroutines.tasks.await
import steps.ColorRecommendationsStep

/**
 * Prepares Google Pay for the order's payment session: null when the device cannot pay with Google
 * Pay or no session is open.
 */
class GooglePayDataProvider(
    private val context: Context,
    private val sessionProvider: AdyenSessionProvider,
    private val configProvider: ConfigProvider,
) {
    suspend fun preparePayment(step: ColorRecommendationsStep): GooglePayInitData? {
        if (!isReadyToPay()) return null
        val session = sessionProvider.session() ?: return null
        return CheckoutSession(session, PaymentMethod(type = "googlepay"), configProvider.googlePayConfiguration(""), step, null)
    }

    /** Whether the device can pay with Google Pay (the checkout's Google Pay status). */
    suspend fun isReadyToPay(): Boolean =
        Wallet.getPaymentsClient(context).isReadyToPay(IsReadyToPayRequest.fromJson(ALLOWED_METHODS)).await()

    private companion object {
        const val ALLOWED_METHODS = """{"apiVersion":2,"apiVersionMinor":0,"allowedPaymentMethods":[{"type":"CARD"}]}"""
    }
}
