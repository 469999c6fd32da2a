// Stand-in for the payment SDK's card configuration (not served here; no payment is taken) under its
// obfuscated names, as app/account/SwitchFunction.kt builds it: l_2 the builder (made from the
// checkout's two settings; a, d, h, i and j its options, a() builds), m the configuration, e_2 the
// billing address settings (the default country, the countries allowed, c_2 the address fields).
package ba

class c_2

class e_2(val country: String, val countries: List<String>, val fields: c_2)

class m(
    val u0: String, val v0: String, val flags: Int, val a: String?, val descriptor: String?, val d: Boolean?,
    val h: Boolean, val i: Boolean?, val j: e_2?,
)

class l_2(private val u0: String, private val v0: String, private val flags: Int) {
    var a: String? = null
    var d: Boolean? = null
    var h: Boolean = false
    var i: Boolean? = null
    var j: e_2? = null
    private var descriptor: String? = null

    fun d(value: String) {
        descriptor = value
    }

    fun a(): m = m(u0, v0, flags, a, descriptor, d, h, i, j)
}
