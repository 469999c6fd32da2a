// Stand-in for the Lytics SDK's user (com.lytics.android, not to be had here): its identifiers (a)
// and attributes (b).
package ot

data class c_2(val a: Map<String, Any?>?, val b: Map<String, Any?>?) {
    companion object {
        /** A copy of the user with the given identifiers and attributes. */
        @JvmStatic
        fun a(user: c_2, identifiers: Map<String, Any?>, attributes: Map<String, Any?>, mask: Int): c_2 =
            user.copy(a = identifiers, b = attributes)
    }
}
