/*
 * A suspending block that collects a flow for a ModalActivity until the flow ends or the scope is
 * cancelled. Action 0 collects through an adapter into collector mode 0; any other action maps the
 * flow first and uses mode 1.
 */
package app.ui.modal

import com.urbanairship.android.layout.ui.ModalActivity

import app.colordetail.FlowCollectorAdapter
import app.colordetail.SuspendMapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ModalLaunchCoroutine(
  val flow: Flow<Any?>,
  val activity: ModalActivity,
  val action: Int
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    when (action) {
      0 -> flow.collect(FlowCollectorAdapter(ModalStateCollector(activity, 0), 5))
      else -> {
        val stateFlow = n50.n_2.k(SuspendMapper(flow, 2))
        stateFlow.collect(ModalStateCollector(activity, 1))
      }
    }
  }
}
