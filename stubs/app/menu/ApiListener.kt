// Stand-in for a renamed library interface (Material's window-insets listener, under the holder's name), written from app/holder/TaggedHolder.kt's override.
package app.menu

import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.view.InsetsState

/** Applies window insets to a view, given its padding before any insets. */
interface ApiListener {
    fun onApplyInsets(view: View, insets: WindowInsetsCompat, state: InsetsState): WindowInsetsCompat
}
