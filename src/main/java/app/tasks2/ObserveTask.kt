package app.tasks2

import app.dalroren.BridgeSceneLabelEvent
import app.dalroren.DalroRenIndex
import app.dalroren.DalroRenScene
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands on to [next] only the bridge events of the visualizer [visualizerId]; [kind] names the
 * event type: 1 the selected index, 2 a processed scene, 3 a scene's label (SceneFlowLambda).
 */
class ObserveTask(
    private val next: FlowCollector<Any?>,
    private val visualizerId: String,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val componentID = when (kind) {
            1 -> (value as DalroRenIndex).componentID
            2 -> (value as DalroRenScene).componentID
            else -> (value as BridgeSceneLabelEvent).componentID
        }
        if (componentID == visualizerId) next.emit(value)
    }
}
