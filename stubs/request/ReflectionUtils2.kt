// Stand-in for Adyen Checkout's permission request (not served here): a permission a component asks for.
package request

class ReflectionUtils2(val requiredPermission: String)
