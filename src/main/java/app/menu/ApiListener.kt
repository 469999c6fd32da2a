package app.menu

import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.view.InsetsState

/** Applies window insets to a view, given its padding before any insets. */
interface ApiListener {
    fun onApplyInsets(view: View, insets: WindowInsetsCompat, state: InsetsState): WindowInsetsCompat
}
