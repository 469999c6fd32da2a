// Stand-in for Adyen Checkout's Google Pay module (not served here): the request for a Google Pay
// payment's data, filled field by field.
package com.adyen.checkout.googlepay.internal.data.model

import com.adyen.checkout.googlepay.MerchantInfo
import com.adyen.checkout.googlepay.ShippingAddressParameters
import model.SerializableModel

class PaymentDataRequestModel : SerializableModel {
    var apiVersion = 0
    var apiVersionMinor = 0
    var merchantInfo: MerchantInfo? = null
    var allowedPaymentMethods: List<GooglePayPaymentMethodModel>? = null
    var transactionInfo: TransactionInfoModel? = null
    var isEmailRequired = false
    var isShippingAddressRequired = false
    var shippingAddressParameters: ShippingAddressParameters? = null
}
