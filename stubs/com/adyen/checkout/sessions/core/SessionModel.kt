// Stand-in for Adyen Checkout's sessions library (not served here): a stored session's id and data,
// as app/checkout/payment/PaymentSetupLambda.kt builds it and SuspendMapper case 8 reads its data.
package com.adyen.checkout.sessions.core

class SessionModel(val id: String, val sessionData: String?)
