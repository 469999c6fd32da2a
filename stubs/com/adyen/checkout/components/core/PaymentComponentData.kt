// Stand-in for Adyen Checkout's components core (not served here): the payment data a payment
// component's state carries, for the details type it holds.
package com.adyen.checkout.components.core

class PaymentComponentData<T>
