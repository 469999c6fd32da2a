// Stand-in for Adyen Checkout's component error (not served here): what went wrong in a component.
package app.core2

class ServiceHelper(val errorMessage: String?)
