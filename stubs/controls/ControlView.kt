// Stand-in for a media controls view (renamed in app/serial2/MultiHolder.kt): a view showing a state.
package controls

import android.content.Context
import android.view.View
import state.ViewState

open class ControlView(context: Context) : View(context) {
    var state: ViewState? = null
        private set

    fun applyState(state: ViewState) {
        this.state = state
        invalidate()
    }
}
