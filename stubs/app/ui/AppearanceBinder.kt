// Stand-in for an Airship layout internal (not served here; app/adapters/MultiTypeAdapter.kt): puts an
// appearance on an icon view where it differs from the previous one.
package app.ui

import android.view.View
import ui.pager.IconView
import view.render.Appearance

object AppearanceBinder {
    @JvmStatic
    fun bind(view: IconView, previous: Appearance, value: Appearance) {
        if (previous.visible != value.visible) view.visibility = if (value.visible) View.VISIBLE else View.GONE
        if (previous.enabled != value.enabled) view.isEnabled = value.enabled
    }
}
