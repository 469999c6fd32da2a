package common

import androidx.navigation.NavDestination
import app.events.EventRegistry
import com.evdarex.diy.app.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The host's reactions to what it collects; kind 3 records each screen shown in the events log. */
class ActivityTask(private val activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> (value as NavDestination?)?.let {
                EventRegistry.eventBus.tag(activity.javaClass.simpleName).log("Screen ${it.label ?: it.id}")
            }
        }
    }
}
