// Stand-in for the Adyen card component's delegate (com.adyen.checkout.card, not served here;
// renamed in app/coroutines2/ContinuationDispatcher.kt case 4): the payment method it is for, the
// card brand detected in its input, and where its analytics go.
package cardflow

import analytics.AnalyticsManager

class PaymentMethodRef(val type: String?)

class DetectedBrand(val txVariant: String)

class BrandSelection(val detectedBrand: DetectedBrand?)

class CardOutputData(val brandSelection: BrandSelection?)

class CardDelegate(val paymentMethod: PaymentMethodRef, val analyticsManager: AnalyticsManager) {
    private var output = CardOutputData(null)

    fun outputData() = output

    fun updateOutputData(data: CardOutputData) {
        output = data
    }
}
