/*
 * Focus listener whose kind decides what target is cast to and how it reacts. A kind paired with
 * the wrong target type throws ClassCastException on the first focus change.
 */
package app.checkout.ui

import android.view.View
import android.widget.SearchView
import dropdown.ClearIconToggle
import dropdown.SelectDropdown

class FocusChangeListener(
    val kind: Int,
    val target: Any?,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val searchView = this.target as SearchView
                searchView.setSelected(hasFocus)
            }
            1 -> {
                val iconToggle = this.target as ClearIconToggle
                // The focus flag is not used here; the toggle recomputes its icon from its own
                // shouldShowIcon.
                iconToggle.updateIcon(iconToggle.shouldShowIcon())
            }
            else -> {
                val selectDropdown = this.target as SelectDropdown
                selectDropdown.focused = hasFocus
                selectDropdown.refreshIcon()
                // Losing focus also unchecks the icon and closes the dropdown, while gaining focus
                // only refreshes the icon.
                if (!hasFocus) {
                    selectDropdown.setIconChecked(false)
                    selectDropdown.open = false
                }
            }
        }
    }
}
