// Stand-in for the Lytics SDK's identity event (com.lytics.android, not to be had here): a holds
// the identifiers.
package qt

class a_2 {
    var a: Map<String, Any?>? = null

    override fun toString(): String = "LyticsIdentityEvent(identifiers=$a)"
}
