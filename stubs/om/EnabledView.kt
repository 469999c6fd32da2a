// Stand-in for an Airship layout internal (not served here; app/adapters/MultiTypeAdapter.kt): a view
// the layout shows, hides, enables and disables.
package om

interface EnabledView {
    fun setVisible(visible: Boolean)

    fun setEnabled(enabled: Boolean)
}
