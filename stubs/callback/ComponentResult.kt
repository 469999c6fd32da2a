// Stand-in for Adyen Checkout's payment result (not served here): the payment service's result code
// ("Authorised", "Refused", ...), absent when it gave none.
package callback

class ComponentResult(val resultCode: String?)
