// Stand-in for Airship's layout icon drawables (renamed; not served here), as
// app/checkout/util/AppHelpers.kt's jsonToIconConfig matches an icon's JSON name: b() all of them,
// a(icon) its JSON name.
package x10

enum class k0_2(private val jsonName: String) {
    CLOSE("close"),
    CHECKMARK("checkmark"),
    FORWARD_ARROW("forward_arrow"),
    BACK_ARROW("back_arrow");

    companion object {
        @JvmStatic fun b(): Array<k0_2> = values()
        @JvmStatic fun a(icon: k0_2): String = icon.jsonName
    }
}
