// Stand-in for an Airship layout view (not served here; app/adapters/MultiTypeAdapter.kt): an image
// view with the spec of the icon it shows.
package ui.pager

import android.content.Context
import android.widget.ImageView
import kotlinx.coroutines.flow.MutableStateFlow

class IconView(context: Context) : ImageView(context) {
    @JvmField
    val specHolder = MutableStateFlow<Any?>(null)
}
