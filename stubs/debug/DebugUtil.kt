// Stand-in for Compose UI's internal check helper under the renamed name that
// app/checkout2/CheckoutCallbackFunction.kt case 28 calls.
package debug

object DebugUtil {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
