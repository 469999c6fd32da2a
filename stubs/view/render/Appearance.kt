// Stand-ins for an Airship layout internal (not served here; app/adapters/MultiTypeAdapter.kt): how a
// view looks, and the listener told when that changes.
package view.render

class Appearance(@JvmField val visible: Boolean, @JvmField val enabled: Boolean)

interface AppearanceListener {
    fun accept(previous: Appearance, value: Appearance)
}
