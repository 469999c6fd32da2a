// Stand-ins for renamed Airship layout names (com.urbanairship, not served here): where a button's icon
// sits (w0_2, its kinds by JSON type name: b() the name, a() all kinds) and the floating one (u0: the
// icon and the space beside it), as app/util4/MiscUtils.kt's parseIcon reads them.
package v10

enum class w0_2(private val type: String) {
    FLOATING("floating");

    fun b(): String = type

    companion object {
        @JvmStatic
        fun a(): List<w0_2> = entries
    }
}

class u0(val icon: x10.l0, val space: Int)
