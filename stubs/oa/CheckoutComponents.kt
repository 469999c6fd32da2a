// Stand-in for the Adyen checkout SDK's payment component (renamed; the SDK is not served here, and no
// payment is made): j_2 the payment method it is made for, p_2 the component over its URL provider.
package oa

typealias j_2 = com.adyen.checkout.components.core.PaymentMethod

class p_2(val urlProvider: xf.b, val analyticsParams: xa.AnalyticsParams)
