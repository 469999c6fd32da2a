// Stand-in for the payment SDK's checkout configuration (not served here; no payment is taken) under
// its obfuscated name, as app/account/SwitchFunction.kt reads it: B0 the payment method settings by
// name, u0 and v0 what a card configuration is built with, w0, x0 and y0 its optional settings.
package la

class j_2(@JvmField val u0: String, @JvmField val v0: String) {
    @JvmField
    val B0: MutableMap<String, Any> = LinkedHashMap()

    @JvmField
    var w0: String? = null

    @JvmField
    var x0: String? = null

    @JvmField
    var y0: Boolean? = null
}
