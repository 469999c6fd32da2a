/*
 * Receives flow items for a ModalActivity. In mode 0 each item must be a FinishEvent and finishes
 * the activity after its transition; other modes cast items to StateChangedEvent, and a wrong type
 * throws.
 */
package app.ui.modal

import com.urbanairship.android.layout.ui.ModalActivity

import app.form.FinishEvent
import event.StateChangedEvent

import kotlinx.coroutines.flow.FlowCollector

public class ModalStateCollector(val activity: ModalActivity, val action: Int) :
  FlowCollector<Any?> {

  public override suspend fun emit(value: Any?) {
    when (action) {
      0 -> {
        value as FinishEvent
        activity.finishAfterTransition()
      }
      else -> {
        value as StateChangedEvent
        // Reading the lateinit listener fails if it was never set.
        activity.externalListener
      }
    }
  }
}
