/*
 * Runs one of three suspend branches chosen by kind. Kind 0 applies the stored action to the
 * holder's value, kind 1 emits one Status, and any other kind returns the Stage's result for the
 * Payload.
 */
package app.coroutines

import holder.ValueHolder
import kotlinx.coroutines.flow.FlowCollector
import payload.Payload
import pipeline.Stage
import status.Status
import status.StatusDefaults

class CoroutineLambda private constructor(
  private val kind: Int,
  private val holder: ValueHolder?,
  private val action: SuspendAction?,
) : suspend (Any?, Any?) -> Any? {

  constructor(kind: Int) : this(kind, null, null)

  constructor(holder: ValueHolder, action: SuspendAction) : this(0, holder, action)

  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      0 -> {
        action!!.invoke(holder!!.value as ActionTarget)
        Unit
      }
      1 -> {
        val collector = p1 as FlowCollector<Status>
        val statuses = p2 as Array<Status?>
        val fallback = StatusDefaults.NONE
        // First entry that differs from the default, otherwise the default
        collector.emit(statuses.firstOrNull { it != fallback } ?: fallback)
        Unit
      }
      else -> (p1 as Stage).process(p2 as Payload)
    }
  }
}
