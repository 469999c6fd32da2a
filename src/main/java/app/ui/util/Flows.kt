package app.ui.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Flow helpers. */
object Flows {
    /** Collects [flow] into [collector] in a job of [scope]. */
    fun collectIn(flow: Flow<Any?>, scope: CoroutineScope, collector: FlowCollector<Any?>): Job =
        scope.launch { flow.collect(collector) }
}
