// Stand-in for a controls binder (renamed in app/serial2/MultiHolder.kt): shows a model's current
// snapshot on its control view.
package binding

import controls.ControlView
import model.Snapshot
import state.ViewState

object ControlBinder {
    @JvmStatic
    fun update(view: ControlView, @Suppress("UNUSED_PARAMETER") previous: Snapshot, current: Snapshot) =
        view.applyState(ViewState(current.values))
}
